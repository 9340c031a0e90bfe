/*
 * Wraps a generic OData EntityValue as a typed regrasCentroManutencao record with two string key
 * fields, four decimal fields and three boolean fields. Every getter and setter goes through the
 * shared static Property handles, which are looked up by name from PneusCalvotraMetadata when the
 * class first loads. For Android parceling the record travels as one JSON string: writeToParcel
 * writes it, and CREATOR parses it back with a query run against a service built only from the
 * metadata.
 */
package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_RegrasCentroManutencao;
import com.sap.cloud.mobile.odata.BooleanValue;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.FromJSON;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.ToJSON;
import com.sap.cloud.mobile.odata.core.ListConverter;

import java.math.BigDecimal;
import java.util.List;

public class RegrasCentroManutencao extends EntityValue implements Parcelable {
    /**
     * These handles are shared by all instances and found by their OData names, so each string
     * must match the metadata; "Swerk" and "Eqart" are also used again as the key names in key().
     */
    public static volatile Property swerk = PneusCalvotraMetadata.EntityTypes.regrasCentroManutencao.getProperty("Swerk");
    public static volatile Property eqart = PneusCalvotraMetadata.EntityTypes.regrasCentroManutencao.getProperty("Eqart");
    public static volatile Property limHodom = PneusCalvotraMetadata.EntityTypes.regrasCentroManutencao.getProperty("LimHodom");
    public static volatile Property limSulco = PneusCalvotraMetadata.EntityTypes.regrasCentroManutencao.getProperty("LimSulco");
    public static volatile Property mmBaixa = PneusCalvotraMetadata.EntityTypes.regrasCentroManutencao.getProperty("MmBaixa");
    public static volatile Property mmRodizio = PneusCalvotraMetadata.EntityTypes.regrasCentroManutencao.getProperty("MmRodizio");
    public static volatile Property parEixoDes = PneusCalvotraMetadata.EntityTypes.regrasCentroManutencao.getProperty("ParEixoDes");
    public static volatile Property parEixoDim = PneusCalvotraMetadata.EntityTypes.regrasCentroManutencao.getProperty("ParEixoDim");
    public static volatile Property parEixoMm = PneusCalvotraMetadata.EntityTypes.regrasCentroManutencao.getProperty("ParEixoMm");
    /**
     * This is the read side of the parcel format: it reads exactly the one string that
     * writeToParcel writes, so the two methods must change together.
     */
    public static final Creator<RegrasCentroManutencao> CREATOR = new Creator<RegrasCentroManutencao>() {
        public RegrasCentroManutencao createFromParcel(Parcel parcel) {
            // Rebuild the entity from its JSON form through a metadata-only provider
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            // Each call builds a new service around the metadata-only provider, so decoding relies
            // on no other service instance.
            PneusCalvotra service = new PneusCalvotra(provider);
            DataQuery query = FromJSON.entity(parcel.readString());
            // Setting both the entity set and the entity type tells the query which metadata to
            // parse the JSON against; getRequiredEntity then gives the parsed entity, which is
            // cast to this class.
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.regrasCentroManutencaoSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.regrasCentroManutencao);
            return (RegrasCentroManutencao) service.executeQuery(query).getRequiredEntity();
        }

        public RegrasCentroManutencao[] newArray(int size) {
            return new RegrasCentroManutencao[size];
        }
    };

    /**
     * The conversion is generic and unchecked, so the caller must pass a list whose elements
     * really are RegrasCentroManutencao.
     */
    public static List<RegrasCentroManutencao> list(EntityValueList entities) {
        return ListConverter.convert(entities.toGeneric());
    }

    public RegrasCentroManutencao() {
        this(true);
    }

    /**
     * The flag goes unchanged to EntityValue along with this entity type; the no-argument
     * constructor passes true.
     */
    public RegrasCentroManutencao(boolean create) {
        super(create, PneusCalvotraMetadata.EntityTypes.regrasCentroManutencao);
    }

    public boolean isProxy() {
        return true;
    }

    /**
     * Getters turn an absent or OData-null value into Java null, and setters turn Java null back
     * into an OData null, so null survives in both directions.
     */
    public String getSwerk() {
        return StringValue.toNullable(this.getOptionalValue(swerk));
    }

    public void setSwerk(String value) {
        this.setOptionalValue(swerk, StringValue.ofNullable(value));
    }

    public String getEqart() {
        return StringValue.toNullable(this.getOptionalValue(eqart));
    }

    public void setEqart(String value) {
        this.setOptionalValue(eqart, StringValue.ofNullable(value));
    }

    public BigDecimal getLimHodom() {
        return DecimalValue.toNullable(this.getOptionalValue(limHodom));
    }

    public void setLimHodom(BigDecimal value) {
        this.setOptionalValue(limHodom, DecimalValue.ofNullable(value));
    }

    public BigDecimal getLimSulco() {
        return DecimalValue.toNullable(this.getOptionalValue(limSulco));
    }

    public void setLimSulco(BigDecimal value) {
        this.setOptionalValue(limSulco, DecimalValue.ofNullable(value));
    }

    public BigDecimal getMmBaixa() {
        return DecimalValue.toNullable(this.getOptionalValue(mmBaixa));
    }

    public void setMmBaixa(BigDecimal value) {
        this.setOptionalValue(mmBaixa, DecimalValue.ofNullable(value));
    }

    public BigDecimal getMmRodizio() {
        return DecimalValue.toNullable(this.getOptionalValue(mmRodizio));
    }

    public void setMmRodizio(BigDecimal value) {
        this.setOptionalValue(mmRodizio, DecimalValue.ofNullable(value));
    }

    /**
     * The result is a boxed Boolean that may be null, so unboxing it without a check can throw.
     */
    public Boolean getParEixoDes() {
        return BooleanValue.toNullable(this.getOptionalValue(parEixoDes));
    }

    public void setParEixoDes(Boolean value) {
        this.setOptionalValue(parEixoDes, BooleanValue.ofNullable(value));
    }

    public Boolean getParEixoDim() {
        return BooleanValue.toNullable(this.getOptionalValue(parEixoDim));
    }

    public void setParEixoDim(Boolean value) {
        this.setOptionalValue(parEixoDim, BooleanValue.ofNullable(value));
    }

    public Boolean getParEixoMm() {
        return BooleanValue.toNullable(this.getOptionalValue(parEixoMm));
    }

    public void setParEixoMm(Boolean value) {
        this.setOptionalValue(parEixoMm, BooleanValue.ofNullable(value));
    }

    /**
     * Builds the two-part key with Swerk first and then Eqart, using the same names as the key
     * properties in the metadata.
     */
    public static EntityKey key(String swerk, String eqart) {
        return new EntityKey().with("Swerk", StringValue.ofNullable(swerk)).with("Eqart", StringValue.ofNullable(eqart));
    }

    public RegrasCentroManutencao copy() {
        return Any_as_com_calvotra_sap_proxys_RegrasCentroManutencao.cast(this.copyEntity());
    }

    public RegrasCentroManutencao getOld() {
        return Any_as_com_calvotra_sap_proxys_RegrasCentroManutencao.cast(this.getOldEntity());
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // The flags are ignored, and the whole entity goes into the parcel as a single JSON
        // string.
        dest.writeString(ToJSON.entity(this, 32));
    }
}
