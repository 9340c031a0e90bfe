package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_PneusEstoque;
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
 * <p>Represents entity {@code PneusEstoque} proxy.</p>
 */
public class PneusEstoque extends EntityValue implements Parcelable {

    //default constructor
    public PneusEstoque() {
        // A plain new instance is created as a proxy.
        this(true);
    }

    //for internal use only
    public PneusEstoque(boolean isProxy) {
        // Binds every instance to the pneusEstoque entity type from the metadata. The static
        // Property fields below are taken from the same type, so getters and setters only apply to
        // objects built this way.
        super(isProxy, PneusCalvotraMetadata.EntityTypes.pneusEstoque);
    }

    /**
     * Builds the key from the single key property "Equnr". A null equnr is passed through as a
     * null value rather than rejected, so the caller must check it before using the key to look up
     * an entity.
     */
    public static EntityKey key(String equnr) {
        return new EntityKey()
            .with("Equnr", StringValue.ofNullable(equnr));
    }

    /**
     * <p>Returns a copy of this entity.</p>
     */
    public PneusEstoque copy() {
       // copyEntity returns the base type, and this casts it back to PneusEstoque so callers keep
       // the typed getters.
       return Any_as_com_calvotra_sap_proxys_PneusEstoque.cast(copyEntity());
    }


    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public BigDecimal getCalibragem() {
        // Like every getter here, an absent or null field comes back as null, never as zero or an
        // empty value, so callers must check before doing arithmetic.
        return DecimalValue.toNullable(getOptionalValue(calibragem));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public String getDescDimensao() {
        return StringValue.toNullable(getOptionalValue(descDimensao));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public String getDescEstrutura() {
        return StringValue.toNullable(getOptionalValue(descEstrutura));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public String getDescTrecap() {
        return StringValue.toNullable(getOptionalValue(descTrecap));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public String getDesenhoPneu() {
        return StringValue.toNullable(getOptionalValue(desenhoPneu));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public String getDot() {
        return StringValue.toNullable(getOptionalValue(dot));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public String getEqart() {
        return StringValue.toNullable(getOptionalValue(eqart));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public String getEqktx() {
        return StringValue.toNullable(getOptionalValue(eqktx));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public String getEqunr() {
        return StringValue.toNullable(getOptionalValue(equnr));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public String getEstat() {
        return StringValue.toNullable(getOptionalValue(estat));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public String getFleetCat() {
        return StringValue.toNullable(getOptionalValue(fleetCat));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public String getHerst() {
        return StringValue.toNullable(getOptionalValue(herst));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public String getIdDimensao() {
        return StringValue.toNullable(getOptionalValue(idDimensao));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public String getIdEstrutura() {
        return StringValue.toNullable(getOptionalValue(idEstrutura));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public String getIdTrecap() {
        return StringValue.toNullable(getOptionalValue(idTrecap));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public LocalDateTime getIdate() {
        // Date and time fields are read with castOptional instead of a toNullable helper, but an
        // absent value still gives null.
        return LocalDateTime.castOptional(getOptionalValue(idate));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public String getImg() {
        return StringValue.toNullable(getOptionalValue(img));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public String getInvnr() {
        return StringValue.toNullable(getOptionalValue(invnr));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public LocalTime getItime() {
        return LocalTime.castOptional(getOptionalValue(itime));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public String getMail() {
        return StringValue.toNullable(getOptionalValue(mail));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public String getObjnr() {
        return StringValue.toNullable(getOptionalValue(objnr));
    }

    /**
     * Returns this entity's old version in case it is changed.
     *
     * @return returns {@code null} if this entity has no changes.
     */
    public PneusEstoque getOld() {
        // Gives null when the entity has no changes, so callers must check before reading fields
        // from the old version.
        return Any_as_com_calvotra_sap_proxys_PneusEstoque.cast(getOldEntity());
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public Boolean getPbEixo() {
        // Returns a boxed Boolean that can be null. Unboxing it straight into a boolean throws
        // when the field is unset.
        return BooleanValue.toNullable(getOptionalValue(pbEixo));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public String getSerge() {
        return StringValue.toNullable(getOptionalValue(serge));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public BigDecimal getSulco01() {
        return DecimalValue.toNullable(getOptionalValue(sulco01));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public BigDecimal getSulco02() {
        return DecimalValue.toNullable(getOptionalValue(sulco02));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public BigDecimal getSulco03() {
        return DecimalValue.toNullable(getOptionalValue(sulco03));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public BigDecimal getSulco04() {
        return DecimalValue.toNullable(getOptionalValue(sulco04));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public BigDecimal getSulco05() {
        return DecimalValue.toNullable(getOptionalValue(sulco05));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public String getSulcos() {
        return StringValue.toNullable(getOptionalValue(sulcos));
    }

    /**
     * Gets valid value from the entity field.
     *
     * @return field value, or {@code null} if value is not available for field.
     */
    public String getTxt30() {
        return StringValue.toNullable(getOptionalValue(txt30));
    }

    /**
     * Sets field value.
     *
     * @param calibragem new field value to be set.
     */
    public void setCalibragem(BigDecimal calibragem) {
        // Each setter wraps its argument with ofNullable, so passing null clears the field instead
        // of throwing.
        setOptionalValue(PneusEstoque.calibragem, DecimalValue.ofNullable(calibragem));
    }

    /**
     * Sets field value.
     *
     * @param descDimensao new field value to be set.
     */
    public void setDescDimensao(String descDimensao) {
        setOptionalValue(PneusEstoque.descDimensao, StringValue.ofNullable(descDimensao));
    }

    /**
     * Sets field value.
     *
     * @param descEstrutura new field value to be set.
     */
    public void setDescEstrutura(String descEstrutura) {
        setOptionalValue(PneusEstoque.descEstrutura, StringValue.ofNullable(descEstrutura));
    }

    /**
     * Sets field value.
     *
     * @param descTrecap new field value to be set.
     */
    public void setDescTrecap(String descTrecap) {
        setOptionalValue(PneusEstoque.descTrecap, StringValue.ofNullable(descTrecap));
    }

    /**
     * Sets field value.
     *
     * @param desenhoPneu new field value to be set.
     */
    public void setDesenhoPneu(String desenhoPneu) {
        setOptionalValue(PneusEstoque.desenhoPneu, StringValue.ofNullable(desenhoPneu));
    }

    /**
     * Sets field value.
     *
     * @param dot new field value to be set.
     */
    public void setDot(String dot) {
        setOptionalValue(PneusEstoque.dot, StringValue.ofNullable(dot));
    }

    /**
     * Sets field value.
     *
     * @param eqart new field value to be set.
     */
    public void setEqart(String eqart) {
        setOptionalValue(PneusEstoque.eqart, StringValue.ofNullable(eqart));
    }

    /**
     * Sets field value.
     *
     * @param eqktx new field value to be set.
     */
    public void setEqktx(String eqktx) {
        setOptionalValue(PneusEstoque.eqktx, StringValue.ofNullable(eqktx));
    }

    /**
     * Sets field value.
     *
     * @param equnr new field value to be set.
     */
    public void setEqunr(String equnr) {
        setOptionalValue(PneusEstoque.equnr, StringValue.ofNullable(equnr));
    }

    /**
     * Sets field value.
     *
     * @param estat new field value to be set.
     */
    public void setEstat(String estat) {
        setOptionalValue(PneusEstoque.estat, StringValue.ofNullable(estat));
    }

    /**
     * Sets field value.
     *
     * @param fleetCat new field value to be set.
     */
    public void setFleetCat(String fleetCat) {
        setOptionalValue(PneusEstoque.fleetCat, StringValue.ofNullable(fleetCat));
    }

    /**
     * Sets field value.
     *
     * @param herst new field value to be set.
     */
    public void setHerst(String herst) {
        setOptionalValue(PneusEstoque.herst, StringValue.ofNullable(herst));
    }

    /**
     * Sets field value.
     *
     * @param idDimensao new field value to be set.
     */
    public void setIdDimensao(String idDimensao) {
        setOptionalValue(PneusEstoque.idDimensao, StringValue.ofNullable(idDimensao));
    }

    /**
     * Sets field value.
     *
     * @param idEstrutura new field value to be set.
     */
    public void setIdEstrutura(String idEstrutura) {
        setOptionalValue(PneusEstoque.idEstrutura, StringValue.ofNullable(idEstrutura));
    }

    /**
     * Sets field value.
     *
     * @param idTrecap new field value to be set.
     */
    public void setIdTrecap(String idTrecap) {
        setOptionalValue(PneusEstoque.idTrecap, StringValue.ofNullable(idTrecap));
    }

    /**
     * Sets field value.
     *
     * @param idate new field value to be set.
     */
    public void setIdate(LocalDateTime idate) {
        // Date and time values are already data values, so they are stored as given, and null
        // clears the field.
        setOptionalValue(PneusEstoque.idate, idate);
    }

    /**
     * Sets field value.
     *
     * @param img new field value to be set.
     */
    public void setImg(String img) {
        setOptionalValue(PneusEstoque.img, StringValue.ofNullable(img));
    }

    /**
     * Sets field value.
     *
     * @param invnr new field value to be set.
     */
    public void setInvnr(String invnr) {
        setOptionalValue(PneusEstoque.invnr, StringValue.ofNullable(invnr));
    }

    /**
     * Sets field value.
     *
     * @param itime new field value to be set.
     */
    public void setItime(LocalTime itime) {
        setOptionalValue(PneusEstoque.itime, itime);
    }

    /**
     * Sets field value.
     *
     * @param mail new field value to be set.
     */
    public void setMail(String mail) {
        setOptionalValue(PneusEstoque.mail, StringValue.ofNullable(mail));
    }

    /**
     * Sets field value.
     *
     * @param objnr new field value to be set.
     */
    public void setObjnr(String objnr) {
        setOptionalValue(PneusEstoque.objnr, StringValue.ofNullable(objnr));
    }

    /**
     * Sets field value.
     *
     * @param pbEixo new field value to be set.
     */
    public void setPbEixo(Boolean pbEixo) {
        setOptionalValue(PneusEstoque.pbEixo, BooleanValue.ofNullable(pbEixo));
    }

    /**
     * Sets field value.
     *
     * @param serge new field value to be set.
     */
    public void setSerge(String serge) {
        setOptionalValue(PneusEstoque.serge, StringValue.ofNullable(serge));
    }

    /**
     * Sets field value.
     *
     * @param sulco01 new field value to be set.
     */
    public void setSulco01(BigDecimal sulco01) {
        setOptionalValue(PneusEstoque.sulco01, DecimalValue.ofNullable(sulco01));
    }

    /**
     * Sets field value.
     *
     * @param sulco02 new field value to be set.
     */
    public void setSulco02(BigDecimal sulco02) {
        setOptionalValue(PneusEstoque.sulco02, DecimalValue.ofNullable(sulco02));
    }

    /**
     * Sets field value.
     *
     * @param sulco03 new field value to be set.
     */
    public void setSulco03(BigDecimal sulco03) {
        setOptionalValue(PneusEstoque.sulco03, DecimalValue.ofNullable(sulco03));
    }

    /**
     * Sets field value.
     *
     * @param sulco04 new field value to be set.
     */
    public void setSulco04(BigDecimal sulco04) {
        setOptionalValue(PneusEstoque.sulco04, DecimalValue.ofNullable(sulco04));
    }

    /**
     * Sets field value.
     *
     * @param sulco05 new field value to be set.
     */
    public void setSulco05(BigDecimal sulco05) {
        setOptionalValue(PneusEstoque.sulco05, DecimalValue.ofNullable(sulco05));
    }

    /**
     * Sets field value.
     *
     * @param sulcos new field value to be set.
     */
    public void setSulcos(String sulcos) {
        setOptionalValue(PneusEstoque.sulcos, StringValue.ofNullable(sulcos));
    }

    /**
     * Sets field value.
     *
     * @param txt30 new field value to be set.
     */
    public void setTxt30(String txt30) {
        setOptionalValue(PneusEstoque.txt30, StringValue.ofNullable(txt30));
    }


    @Override
    public boolean isProxy() {
        // Always reports this object as a proxy, regardless of the flag given to the constructor.
        // Code that branches on isProxy will never see false for this class.
        return true;
    }

    /**
     * Converts provided entity value list to a list of this entity.
     *
     * @return typed result list with this entity objects.
     */
    public static List<PneusEstoque> list(EntityValueList values) {
        // Converts the list element by element into this type. It assumes every value in the list
        // is a PneusEstoque entity.
        return ListConverter.convert(values.toGeneric());
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcels the entity as a JSON string, so the only parcel content is one string and
        // createFromParcel must read exactly one string back in the same order. The second
        // argument is an option flag for the JSON writer that the reader side does not take.
        dest.writeString(ToJSON.entity(this, 32));
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public int describeContents() {
        // The parcel holds only a string, never a file descriptor, so no special content flags are
        // reported.
        return 0;
    }

    /**
     * {@link Parcelable.Creator} implementation for this POJO.
     */
    public static final Parcelable.Creator<PneusEstoque> CREATOR = new Parcelable.Creator<PneusEstoque>() {
        /**
         * {@inheritDoc}.
         */
        @Override
        public PneusEstoque createFromParcel(Parcel source) {
            // Rebuilds the entity by running a query against a JSON provider rather than a network
            // service. The provider needs the same metadata document used by the entity types
            // here, or property lookups by name would not match.
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra service = new PneusCalvotra(provider);
            // Reads the single string written by writeToParcel. A parcel written by another class,
            // or one holding anything before this string, would not parse here.
            DataQuery query = FromJSON.entity(source.readString());
            // The JSON alone does not say which set or type it belongs to. Without these two
            // settings the query has nothing to bind the parsed entity to this proxy's type.
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.pneusEstoqueSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.pneusEstoque);

            // getRequiredEntity expects exactly one entity in the result. The cast holds only
            // because the entity type was set to pneusEstoque just above.
            return (PneusEstoque) service.executeQuery(query).getRequiredEntity();
        }

        /**
         * {@inheritDoc}.
         */
        @Override
        public PneusEstoque[] newArray(int size) {
            // Returns an empty array sized for the framework to fill. The elements start as null.
            return new PneusEstoque[size];
        }
    };


    // PROPERTY METADATA INFORMATION

    public static volatile Property dot =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("Dot");

    /**
     * Each Property is looked up by its exact name in the entity type. A renamed or missing name
     * in the metadata breaks every getter and setter that uses this field.
     */
    public static volatile Property idDimensao =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("IdDimensao");

    public static volatile Property mail =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("Mail");

    public static volatile Property idEstrutura =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("IdEstrutura");

    public static volatile Property sulcos =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("Sulcos");

    public static volatile Property eqart =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("Eqart");

    public static volatile Property idTrecap =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("IdTrecap");

    public static volatile Property pbEixo =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("PbEixo");

    public static volatile Property descEstrutura =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("DescEstrutura");

    public static volatile Property descTrecap =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("DescTrecap");

    public static volatile Property idate =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("Idate");

    /**
     * Equnr is also the name used by key(), so this field and the key must keep the same spelling.
     */
    public static volatile Property equnr =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("Equnr");

    public static volatile Property itime =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("Itime");

    public static volatile Property invnr =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("Invnr");

    public static volatile Property eqktx =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("Eqktx");

    public static volatile Property herst =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("Herst");

    public static volatile Property desenhoPneu =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("DesenhoPneu");

    public static volatile Property estat =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("Estat");

    public static volatile Property txt30 =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("Txt30");

    public static volatile Property fleetCat =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("FleetCat");

    public static volatile Property objnr =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("Objnr");

    public static volatile Property img =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("Img");

    /**
     * Sulco01 to Sulco05 are separate decimal fields, while "Sulcos" above is stored as a string.
     * The two are not kept in step by this class, so a caller setting one must set the other
     * itself if both are to agree.
     */
    public static volatile Property sulco01 =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("Sulco01");

    public static volatile Property sulco02 =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("Sulco02");

    public static volatile Property sulco03 =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("Sulco03");

    public static volatile Property sulco04 =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("Sulco04");

    public static volatile Property sulco05 =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("Sulco05");

    /**
     * Calibragem is read and written as a decimal.
     */
    public static volatile Property calibragem =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("Calibragem");

    public static volatile Property serge =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("Serge");

    public static volatile Property descDimensao =
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.getProperty("DescDimensao");


}
