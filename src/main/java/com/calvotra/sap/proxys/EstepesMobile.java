package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_EstepesMobile;
import com.sap.cloud.mobile.odata.BooleanValue;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.FromJSON;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.LocalDateTime;
import com.sap.cloud.mobile.odata.LocalTime;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.ToJSON;
import com.sap.cloud.mobile.odata.core.ListConverter;

import java.math.BigDecimal;
import java.util.List;

/**
 * Parcelable persistent service class. 
 * Wrapper class implementing the behavior of the {@link EstepesMobile} entity type.
 */
public class EstepesMobile extends EntityValue implements Parcelable {

    /**
     * Parcelable support to generate EstepesMobile instance from intent data.
     * This is a convenience method.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<EstepesMobile> CREATOR = new Parcelable.Creator<EstepesMobile>() {

        // Each call builds a new JSON-backed service from the shared metadata document, so
        // unparcelling needs no network or open store. The result is detached from any service the
        // sender used.
        @Override
        public EstepesMobile createFromParcel(final Parcel source) {
            // The provider only knows the types declared in PneusCalvotraMetadata.document. The JSON
            // must match the estepesMobile type declared there.
            final JsonEntityProvider provider = JsonEntityProvider
                .withMetadata(PneusCalvotraMetadata.document);
            final PneusCalvotra service = new PneusCalvotra(provider);
            // This reads the single string written by writeToParcel. Any extra write or read on
            // either side would shift the parcel and break this read.
            final DataQuery query =
                FromJSON.entity(source.readString());
            // The entity set and type are set here because the JSON alone does not select them.
            // Without them, the cast below to EstepesMobile would not hold.
            query.setEntitySet(
                PneusCalvotraMetadata.EntitySets.estepesMobileSet);
            query.setEntityType(
                PneusCalvotraMetadata.EntityTypes.estepesMobile);
            // getRequiredEntity expects exactly one entity in the result. The cast holds only
            // because the entity type was set to estepesMobile above.
            return (EstepesMobile) service.executeQuery(query).getRequiredEntity();
        }

        // Required by Parcelable.Creator. The slots start as null.
        @Override
        public EstepesMobile[] newArray(final int size) {
            return new EstepesMobile[size];
        }
    };

    /**
     * Parcelable support to generate intent data from EstepesMobile instance.
     * This is a convenience method.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The whole entity goes into the parcel as one JSON string, read back by CREATOR. The
        // second argument is passed unchanged to ToJSON.entity and must stay readable by
        // FromJSON.entity.
        dest.writeString(ToJSON.entity(this, 32));
    }

    /**
     * No-op for parcelable.
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    /**
     * Marks this instance as a generated proxy.
     * 
     * @return {@code true}
     */
    @Override
    public boolean isProxy() {
        // Tells the EntityValue base that this is a typed wrapper and not a generic entity.
        return true;
    }
    /**
     * Default constructor used to transition this instance to the <b>New</b> state.
     */
    public EstepesMobile() {
        // A no-argument construction always starts in the New state.
        this(true);
    }

    /**
     * Constructor use to create an instance of this type with the designated origin.
     * It can be initialized with {@code true} to initialize the instance {@code as-new} 
     * or with {@code false} to initialize the instance as an entity {@code to-be-read}.
     * 
     * @param asNew indicates the origin of the instance
     */
    public EstepesMobile(final boolean asNew) {
        // Binds the instance to the estepesMobile type. The Property constants of this class are
        // looked up on that same type. Mixing in the constants of Estepes, which share names such
        // as mail, invnr and equnr, would point at another type.
        super(asNew, PneusCalvotraMetadata.EntityTypes.estepesMobile);
    }

    /**
     * Return a copy of the entity instance
     * @return a Java bean instance
     */
    public EstepesMobile copy() {
        // The base copy is generic. The cast restores EstepesMobile, which matches because the
        // copy keeps this entity type.
        return Any_as_com_calvotra_sap_proxys_EstepesMobile.cast(copyEntity());
    }

    /**
     * Return the previous state of the entity instance
     * @return the old entity instance
     */
    public EstepesMobile getOld() {
        // Gives the state before the local changes, cast back to EstepesMobile.
        return Any_as_com_calvotra_sap_proxys_EstepesMobile.cast(getOldEntity());
    }

    /**
     * Constant to access property DescTrecap for entity type EstepesMobile.
     */
    public static volatile Property descTrecap = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("DescTrecap");

    /**
     * Constant to access property Mail for entity type EstepesMobile.
     */
    public static volatile Property mail = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("Mail");

    /**
     * Constant to access property Sulcos for entity type EstepesMobile.
     */
    public static volatile Property sulcos = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("Sulcos");

    /**
     * Constant to access property Dot for entity type EstepesMobile.
     */
    public static volatile Property dot = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("Dot");

    /**
     * Constant to access property DescEstrutura for entity type EstepesMobile.
     */
    public static volatile Property descEstrutura = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("DescEstrutura");

    /**
     * Constant to access property Equnr for entity type EstepesMobile.
     */
    public static volatile Property equnr = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("Equnr");

    /**
     * Constant to access property PbEixo for entity type EstepesMobile.
     */
    public static volatile Property pbEixo = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("PbEixo");

    /**
     * Constant to access property Invnr for entity type EstepesMobile.
     */
    public static volatile Property invnr = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("Invnr");

    /**
     * Constant to access property HequiAtual for entity type EstepesMobile.
     */
    public static volatile Property hequiAtual = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("HequiAtual");

    /**
     * Constant to access property InvnrAtual for entity type EstepesMobile.
     */
    public static volatile Property invnrAtual = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("InvnrAtual");

    /**
     * Constant to access property EixoAtual for entity type EstepesMobile.
     */
    public static volatile Property eixoAtual = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("EixoAtual");

    /**
     * Constant to access property PosicaoAtual for entity type EstepesMobile.
     */
    public static volatile Property posicaoAtual = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("PosicaoAtual");

    /**
     * Constant to access property HequiDestino for entity type EstepesMobile.
     */
    public static volatile Property hequiDestino = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("HequiDestino");

    /**
     * Constant to access property InvnrDestino for entity type EstepesMobile.
     */
    public static volatile Property invnrDestino = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("InvnrDestino");

    /**
     * Constant to access property EixoDestino for entity type EstepesMobile.
     */
    public static volatile Property eixoDestino = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("EixoDestino");

    /**
     * Constant to access property PosicaoDestino for entity type EstepesMobile.
     */
    public static volatile Property posicaoDestino = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("PosicaoDestino");

    /**
     * Constant to access property IdMotivo for entity type EstepesMobile.
     */
    public static volatile Property idMotivo = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("IdMotivo");

    /**
     * Constant to access property DescMotivo for entity type EstepesMobile.
     */
    public static volatile Property descMotivo = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("DescMotivo");

    /**
     * Constant to access property EqunrAplic for entity type EstepesMobile.
     */
    public static volatile Property equnrAplic = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("EqunrAplic");

    /**
     * Constant to access property InvnrAplic for entity type EstepesMobile.
     */
    public static volatile Property invnrAplic = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("InvnrAplic");

    /**
     * Constant to access property Sulco01 for entity type EstepesMobile.
     */
    public static volatile Property sulco01 = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("Sulco01");

    /**
     * Constant to access property Sulco02 for entity type EstepesMobile.
     */
    public static volatile Property sulco02 = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("Sulco02");

    /**
     * Constant to access property Sulco03 for entity type EstepesMobile.
     */
    public static volatile Property sulco03 = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("Sulco03");

    /**
     * Constant to access property Sulco04 for entity type EstepesMobile.
     */
    public static volatile Property sulco04 = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("Sulco04");

    /**
     * Constant to access property Sulco05 for entity type EstepesMobile.
     */
    public static volatile Property sulco05 = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("Sulco05");

    /**
     * Constant to access property Calibragem for entity type EstepesMobile.
     */
    public static volatile Property calibragem = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("Calibragem");

    /**
     * Constant to access property PosicaoSr for entity type EstepesMobile.
     */
    public static volatile Property posicaoSr = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("PosicaoSr");

    /**
     * Constant to access property Objnr for entity type EstepesMobile.
     */
    public static volatile Property objnr = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("Objnr");

    /**
     * Constant to access property Itime for entity type EstepesMobile.
     */
    public static volatile Property itime = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("Itime");

    /**
     * Constant to access property Idate for entity type EstepesMobile.
     */
    public static volatile Property idate = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("Idate");

    /**
     * Constant to access property EqunrSup for entity type EstepesMobile.
     */
    public static volatile Property equnrSup = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("EqunrSup");

    /**
     * Constant to access property Serge for entity type EstepesMobile.
     */
    public static volatile Property serge = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("Serge");

    /**
     * Constant to access property IdDimensao for entity type EstepesMobile.
     */
    public static volatile Property idDimensao = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("IdDimensao");

    /**
     * Constant to access property DescDimensao for entity type EstepesMobile.
     */
    public static volatile Property descDimensao = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("DescDimensao");

    /**
     * Constant to access property Herst for entity type EstepesMobile.
     */
    public static volatile Property herst = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("Herst");

    /**
     * Constant to access property FleetCat for entity type EstepesMobile.
     */
    public static volatile Property fleetCat = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("FleetCat");

    /**
     * Constant to access property PosicaoPneu for entity type EstepesMobile.
     */
    public static volatile Property posicaoPneu = 
        PneusCalvotraMetadata.EntityTypes.estepesMobile
            .getProperty("PosicaoPneu");

    /**
     * Accessor for descTrecap for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getDescTrecap() {
        // Unset and explicit null both come back as null. The getter cannot tell them apart.
        return StringValue.toNullable(
            getOptionalValue(descTrecap)
        );
    }

    /**
     * Mutator for descTrecap for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setDescTrecap(String value) {
        setOptionalValue(
            descTrecap, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for mail for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getMail() {
        return StringValue.toNullable(
            getOptionalValue(mail)
        );
    }

    /**
     * Mutator for mail for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setMail(String value) {
        setOptionalValue(
            mail, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for sulcos for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getSulcos() {
        return StringValue.toNullable(
            getOptionalValue(sulcos)
        );
    }

    /**
     * Mutator for sulcos for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setSulcos(String value) {
        setOptionalValue(
            sulcos, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for dot for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getDot() {
        return StringValue.toNullable(
            getOptionalValue(dot)
        );
    }

    /**
     * Mutator for dot for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setDot(String value) {
        setOptionalValue(
            dot, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for descEstrutura for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getDescEstrutura() {
        return StringValue.toNullable(
            getOptionalValue(descEstrutura)
        );
    }

    /**
     * Mutator for descEstrutura for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setDescEstrutura(String value) {
        setOptionalValue(
            descEstrutura, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for equnr for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getEqunr() {
        return StringValue.toNullable(
            getOptionalValue(equnr)
        );
    }

    /**
     * Mutator for equnr for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setEqunr(String value) {
        setOptionalValue(
            equnr, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for pbEixo for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public Boolean getPbEixo() {
        // The result may be null, so it must be checked before it is unboxed to boolean.
        return BooleanValue.toNullable(
            getOptionalValue(pbEixo)
        );
    }

    /**
     * Mutator for pbEixo for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setPbEixo(Boolean value) {
        setOptionalValue(
            pbEixo, 
            BooleanValue.ofNullable(value)
        );
    }

    /**
     * Accessor for invnr for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getInvnr() {
        return StringValue.toNullable(
            getOptionalValue(invnr)
        );
    }

    /**
     * Mutator for invnr for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setInvnr(String value) {
        setOptionalValue(
            invnr, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for hequiAtual for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getHequiAtual() {
        return StringValue.toNullable(
            getOptionalValue(hequiAtual)
        );
    }

    /**
     * Mutator for hequiAtual for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setHequiAtual(String value) {
        setOptionalValue(
            hequiAtual, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for invnrAtual for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getInvnrAtual() {
        return StringValue.toNullable(
            getOptionalValue(invnrAtual)
        );
    }

    /**
     * Mutator for invnrAtual for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setInvnrAtual(String value) {
        setOptionalValue(
            invnrAtual, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for eixoAtual for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getEixoAtual() {
        return StringValue.toNullable(
            getOptionalValue(eixoAtual)
        );
    }

    /**
     * Mutator for eixoAtual for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setEixoAtual(String value) {
        setOptionalValue(
            eixoAtual, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for posicaoAtual for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getPosicaoAtual() {
        return StringValue.toNullable(
            getOptionalValue(posicaoAtual)
        );
    }

    /**
     * Mutator for posicaoAtual for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setPosicaoAtual(String value) {
        setOptionalValue(
            posicaoAtual, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for hequiDestino for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getHequiDestino() {
        return StringValue.toNullable(
            getOptionalValue(hequiDestino)
        );
    }

    /**
     * Mutator for hequiDestino for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setHequiDestino(String value) {
        setOptionalValue(
            hequiDestino, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for invnrDestino for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getInvnrDestino() {
        return StringValue.toNullable(
            getOptionalValue(invnrDestino)
        );
    }

    /**
     * Mutator for invnrDestino for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setInvnrDestino(String value) {
        setOptionalValue(
            invnrDestino, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for eixoDestino for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getEixoDestino() {
        return StringValue.toNullable(
            getOptionalValue(eixoDestino)
        );
    }

    /**
     * Mutator for eixoDestino for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setEixoDestino(String value) {
        setOptionalValue(
            eixoDestino, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for posicaoDestino for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getPosicaoDestino() {
        return StringValue.toNullable(
            getOptionalValue(posicaoDestino)
        );
    }

    /**
     * Mutator for posicaoDestino for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setPosicaoDestino(String value) {
        setOptionalValue(
            posicaoDestino, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for idMotivo for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getIdMotivo() {
        return StringValue.toNullable(
            getOptionalValue(idMotivo)
        );
    }

    /**
     * Mutator for idMotivo for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setIdMotivo(String value) {
        setOptionalValue(
            idMotivo, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for descMotivo for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getDescMotivo() {
        return StringValue.toNullable(
            getOptionalValue(descMotivo)
        );
    }

    /**
     * Mutator for descMotivo for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setDescMotivo(String value) {
        setOptionalValue(
            descMotivo, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for equnrAplic for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getEqunrAplic() {
        return StringValue.toNullable(
            getOptionalValue(equnrAplic)
        );
    }

    /**
     * Mutator for equnrAplic for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setEqunrAplic(String value) {
        setOptionalValue(
            equnrAplic, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for invnrAplic for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getInvnrAplic() {
        return StringValue.toNullable(
            getOptionalValue(invnrAplic)
        );
    }

    /**
     * Mutator for invnrAplic for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setInvnrAplic(String value) {
        setOptionalValue(
            invnrAplic, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for sulco01 for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public BigDecimal getSulco01() {
        // The groove values sulco01 to sulco05 are BigDecimal, not strings like sulcos. Scale
        // comes from the stored value.
        return DecimalValue.toNullable(
            getOptionalValue(sulco01)
        );
    }

    /**
     * Mutator for sulco01 for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setSulco01(BigDecimal value) {
        setOptionalValue(
            sulco01, 
            DecimalValue.ofNullable(value)
        );
    }

    /**
     * Accessor for sulco02 for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public BigDecimal getSulco02() {
        return DecimalValue.toNullable(
            getOptionalValue(sulco02)
        );
    }

    /**
     * Mutator for sulco02 for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setSulco02(BigDecimal value) {
        setOptionalValue(
            sulco02, 
            DecimalValue.ofNullable(value)
        );
    }

    /**
     * Accessor for sulco03 for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public BigDecimal getSulco03() {
        return DecimalValue.toNullable(
            getOptionalValue(sulco03)
        );
    }

    /**
     * Mutator for sulco03 for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setSulco03(BigDecimal value) {
        setOptionalValue(
            sulco03, 
            DecimalValue.ofNullable(value)
        );
    }

    /**
     * Accessor for sulco04 for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public BigDecimal getSulco04() {
        return DecimalValue.toNullable(
            getOptionalValue(sulco04)
        );
    }

    /**
     * Mutator for sulco04 for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setSulco04(BigDecimal value) {
        setOptionalValue(
            sulco04, 
            DecimalValue.ofNullable(value)
        );
    }

    /**
     * Accessor for sulco05 for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public BigDecimal getSulco05() {
        return DecimalValue.toNullable(
            getOptionalValue(sulco05)
        );
    }

    /**
     * Mutator for sulco05 for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setSulco05(BigDecimal value) {
        setOptionalValue(
            sulco05, 
            DecimalValue.ofNullable(value)
        );
    }

    /**
     * Accessor for calibragem for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public BigDecimal getCalibragem() {
        // May be null. The value comes back as a BigDecimal with its stored scale, without
        // rounding.
        return DecimalValue.toNullable(
            getOptionalValue(calibragem)
        );
    }

    /**
     * Mutator for calibragem for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setCalibragem(BigDecimal value) {
        setOptionalValue(
            calibragem, 
            DecimalValue.ofNullable(value)
        );
    }

    /**
     * Accessor for posicaoSr for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getPosicaoSr() {
        return StringValue.toNullable(
            getOptionalValue(posicaoSr)
        );
    }

    /**
     * Mutator for posicaoSr for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setPosicaoSr(String value) {
        setOptionalValue(
            posicaoSr, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for objnr for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getObjnr() {
        return StringValue.toNullable(
            getOptionalValue(objnr)
        );
    }

    /**
     * Mutator for objnr for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setObjnr(String value) {
        setOptionalValue(
            objnr, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for itime for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public LocalTime getItime() {
        // castOptional passes null through when the property is unset or set to null.
        return LocalTime.castOptional(
            getOptionalValue(itime)
        );
    }

    /**
     * Mutator for itime for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setItime(LocalTime value) {
        // LocalTime is already an OData value type, so it is stored directly without an ofNullable
        // wrapper. Null stores an explicit null.
        setOptionalValue(itime, value);
    }

    /**
     * Accessor for idate for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public LocalDateTime getIdate() {
        // castOptional passes null through when the property is unset or set to null.
        return LocalDateTime.castOptional(
            getOptionalValue(idate)
        );
    }

    /**
     * Mutator for idate for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setIdate(LocalDateTime value) {
        // LocalDateTime is stored directly, as in setItime. Null stores an explicit null.
        setOptionalValue(idate, value);
    }

    /**
     * Accessor for equnrSup for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getEqunrSup() {
        return StringValue.toNullable(
            getOptionalValue(equnrSup)
        );
    }

    /**
     * Mutator for equnrSup for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setEqunrSup(String value) {
        setOptionalValue(
            equnrSup, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for serge for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getSerge() {
        return StringValue.toNullable(
            getOptionalValue(serge)
        );
    }

    /**
     * Mutator for serge for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setSerge(String value) {
        setOptionalValue(
            serge, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for idDimensao for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getIdDimensao() {
        return StringValue.toNullable(
            getOptionalValue(idDimensao)
        );
    }

    /**
     * Mutator for idDimensao for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setIdDimensao(String value) {
        setOptionalValue(
            idDimensao, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for descDimensao for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getDescDimensao() {
        return StringValue.toNullable(
            getOptionalValue(descDimensao)
        );
    }

    /**
     * Mutator for descDimensao for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setDescDimensao(String value) {
        setOptionalValue(
            descDimensao, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for herst for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getHerst() {
        return StringValue.toNullable(
            getOptionalValue(herst)
        );
    }

    /**
     * Mutator for herst for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setHerst(String value) {
        setOptionalValue(
            herst, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for fleetCat for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getFleetCat() {
        return StringValue.toNullable(
            getOptionalValue(fleetCat)
        );
    }

    /**
     * Mutator for fleetCat for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setFleetCat(String value) {
        setOptionalValue(
            fleetCat, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for posicaoPneu for entity type EstepesMobile.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getPosicaoPneu() {
        return StringValue.toNullable(
            getOptionalValue(posicaoPneu)
        );
    }

    /**
     * Mutator for posicaoPneu for entity type EstepesMobile.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setPosicaoPneu(String value) {
        setOptionalValue(
            posicaoPneu, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Create an instance of the collection of this type of entity.
     * @param wrapping An instance of the entity class represented as a generic entity
     * @return {@code List<EstepesMobile>}
     */  
    public static List<EstepesMobile> list(EntityValueList wrapping) {
        // The list is converted without checking element types. Every entry is taken to be an
        // EstepesMobile, and a wrong type fails only when that element is used.
        return ListConverter.convert(wrapping.toGeneric());
    }

    /**
     * Create an entity key instance for a known entity.
     * @param equnr The key value to qualify the entity instance
     * @return A key instance 
     */
    public static EntityKey key(String equnr) {
        // This type is keyed by Equnr, not by NumPneu as Estepes is. The name must match the key
        // property exactly. A null equnr gives a key holding a null value and not an error here.
        return new EntityKey()
            .with(
                "Equnr",
                StringValue.ofNullable(equnr)
            );
    }
}
