/*
 * Typed wrapper over the bandaRodagem OData entity, keyed by IdBandrol, with string properties
 * DescBandrol, Desenho, Calibragem, IdAplicacao and Sulcos, plus an unsigned-byte MmOriginal
 * exposed as Integer. Getters turn absent values into null, and setters wrap Java values so that
 * null is stored as absent. Parcelling uses the same JSON round trip as the other wrappers: the
 * entity is written as one JSON string and rebuilt by running it through a PneusCalvotra proxy
 * built from the static metadata.
 */
package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_BandaRodagem;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.FromJSON;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.ToJSON;
import com.sap.cloud.mobile.odata.UnsignedByte;
import com.sap.cloud.mobile.odata.core.ListConverter;

import java.util.List;

public class BandaRodagem extends EntityValue implements Parcelable {

    public BandaRodagem() {
        this(true);
    }

    public BandaRodagem(boolean isProxy) {
        super(isProxy, PneusCalvotraMetadata.EntityTypes.bandaRodagem);
    }

    public static final Parcelable.Creator<BandaRodagem> CREATOR = new Parcelable.Creator<BandaRodagem>() {
        @Override
        public BandaRodagem createFromParcel(Parcel source) {
            // Provider and proxy are recreated on every call; setting the entity set and type
            // below is what makes the result a BandaRodagem, so the cast holds.
            JsonEntityProvider edmProvider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra serviceProxy = new PneusCalvotra(edmProvider);
            DataQuery dataQuery = FromJSON.entity(source.readString());
            dataQuery.setEntitySet(PneusCalvotraMetadata.EntitySets.bandaRodagemSet);
            dataQuery.setEntityType(PneusCalvotraMetadata.EntityTypes.bandaRodagem);
            return ((BandaRodagem) serviceProxy.executeQuery(dataQuery).getRequiredEntity());
        }

        @Override
        public BandaRodagem[] newArray(int size) {
            return new BandaRodagem[size];
        }
    };

    @Override
    public boolean isProxy() {
        // True whatever flag the constructor received.
        return true;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only this string goes into the parcel, so it is the whole state the receiver gets back.
        dest.writeString(ToJSON.entity(this, 32));
    }

    /**
     * @return copy of the object.
     */
    public BandaRodagem copy() {
        return Any_as_com_calvotra_sap_proxys_BandaRodagem.cast(copyEntity());
    }

    /**
     * Calibragem and Sulcos are strings on this type, unlike the decimal Calibragem and five
     * separate Sulco decimals on Afericoes, so values moved between the two types need conversion.
     */
    public String getCalibragem() {
        return StringValue.toNullable(getOptionalValue(calibragem));
    }

    public String getDescBandrol() {
        return StringValue.toNullable(getOptionalValue(descBandrol));
    }

    public String getDesenho() {
        return StringValue.toNullable(getOptionalValue(desenho));
    }

    public String getIdAplicacao() {
        return StringValue.toNullable(getOptionalValue(idAplicacao));
    }

    public String getIdBandrol() {
        return StringValue.toNullable(getOptionalValue(idBandrol));
    }

    public Integer getMmOriginal() {
        // MmOriginal is an OData unsigned byte, holding 0 to 255; UnsignedByte maps it to Integer
        // and an absent value to null.
        return UnsignedByte.toNullable(getOptionalValue(mmOriginal));
    }

    /**
     * @return the old state of the object.
     */
    public BandaRodagem getOld() {
        return Any_as_com_calvotra_sap_proxys_BandaRodagem.cast(getOldEntity());
    }

    public String getSulcos() {
        return StringValue.toNullable(getOptionalValue(sulcos));
    }

    /**
     * @return key model to access the object.
     */
    public static EntityKey key(String idBandrol) {
        // The key uses IdBandrol alone; the literal must match the metadata property name, and a
        // null id is wrapped, not rejected, here.
        return new EntityKey().with("IdBandrol", StringValue.ofNullable(idBandrol));
    }

    /**
     * Convert to a list of BandaRodagem.
     *
     * @param values the list of EntityValue from generic service
     * @return the list of proxy entities
     */
    public static List<BandaRodagem> list(EntityValueList values) {
        // The returned list is typed as BandaRodagem, so values should come from a query on this
        // entity type.
        return ListConverter.convert(values.toGeneric());
    }

    public void setCalibragem(String calibragem) {
        setOptionalValue(BandaRodagem.calibragem, StringValue.ofNullable(calibragem));
    }

    public void setDescBandrol(String descBandrol) {
        setOptionalValue(BandaRodagem.descBandrol, StringValue.ofNullable(descBandrol));
    }

    public void setDesenho(String desenho) {
        setOptionalValue(BandaRodagem.desenho, StringValue.ofNullable(desenho));
    }

    public void setIdAplicacao(String idAplicacao) {
        // IdAplicacao uses the same property name as the AplicacaoPneu key, but nothing here
        // checks that the value matches an existing AplicacaoPneu.
        setOptionalValue(BandaRodagem.idAplicacao, StringValue.ofNullable(idAplicacao));
    }

    public void setIdBandrol(String idBandrol) {
        setOptionalValue(BandaRodagem.idBandrol, StringValue.ofNullable(idBandrol));
    }

    public void setMmOriginal(Integer mmOriginal) {
        // Integer is wider than the 0 to 255 byte range, and this setter does no range check of
        // its own, so callers must keep values inside it.
        setOptionalValue(BandaRodagem.mmOriginal, UnsignedByte.ofNullable(mmOriginal));
    }

    public void setSulcos(String sulcos) {
        setOptionalValue(BandaRodagem.sulcos, StringValue.ofNullable(sulcos));
    }

    /**
     * Model property for Calibragem
     */
    public static volatile Property calibragem = PneusCalvotraMetadata.EntityTypes.bandaRodagem.getProperty("Calibragem");

    /**
     * Model property for DescBandrol
     */
    public static volatile Property descBandrol = PneusCalvotraMetadata.EntityTypes.bandaRodagem.getProperty("DescBandrol");

    /**
     * Model property for Desenho
     */
    public static volatile Property desenho = PneusCalvotraMetadata.EntityTypes.bandaRodagem.getProperty("Desenho");

    /**
     * Model property for IdAplicacao
     */
    public static volatile Property idAplicacao = PneusCalvotraMetadata.EntityTypes.bandaRodagem.getProperty("IdAplicacao");

    /**
     * Model property for IdBandrol
     */
    public static volatile Property idBandrol = PneusCalvotraMetadata.EntityTypes.bandaRodagem.getProperty("IdBandrol");

    /**
     * Model property for MmOriginal
     */
    public static volatile Property mmOriginal = PneusCalvotraMetadata.EntityTypes.bandaRodagem.getProperty("MmOriginal");

    /**
     * Model property for Sulcos
     */
    public static volatile Property sulcos = PneusCalvotraMetadata.EntityTypes.bandaRodagem.getProperty("Sulcos");
}
