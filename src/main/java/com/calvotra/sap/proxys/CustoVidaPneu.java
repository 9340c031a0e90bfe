package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_CustoVidaPneu;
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

/**
 * Entity proxy for the custoVidaPneu type. As in the other proxies, property values are held by
 * the EntityValue base and reached through the static Property handles declared below.
 */
public class CustoVidaPneu extends EntityValue implements Parcelable {

    /**
     * CREATOR for CustoVidaPneu
     */
    public final static Creator<CustoVidaPneu> CREATOR = new Creator<CustoVidaPneu>() {
        @Override
        public CustoVidaPneu createFromParcel(Parcel in) {
            // A fresh provider and proxy are built from static metadata on every unparcel.
            // Rebuilding the entity needs only the JSON in the parcel and no open service.
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra proxy = new PneusCalvotra(provider);
            // This reads the single string written by writeToParcel. Both methods must keep the
            // same number and order of parcel fields, or the entity will be misread.
            String json = in.readString();
            DataQuery query = FromJSON.entity(json);
            // Set and type must be the custoVidaPneu pair. Pairing them with another type's set
            // would break the cast on the return line.
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.custoVidaPneuSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.custoVidaPneu);
            // getRequiredEntity fails instead of returning null when the JSON describes no entity,
            // so a bad parcel raises an error here and not later.
            return (CustoVidaPneu) proxy.executeQuery(query).getRequiredEntity();
        }

        @Override
        public CustoVidaPneu[] newArray(int size) {
            // This is required by Parcelable for typed arrays. Slots start as null until they are
            // filled.
            return new CustoVidaPneu[size];
        }
    };

    /**
     * Property Invnr
     */
    public static volatile Property invnr = PneusCalvotraMetadata.EntityTypes.custoVidaPneu.getProperty("Invnr");

    /**
     * Property Eqktx
     */
    public static volatile Property eqktx = PneusCalvotraMetadata.EntityTypes.custoVidaPneu.getProperty("Eqktx");

    /**
     * Property Equnr
     */
    public static volatile Property equnr = PneusCalvotraMetadata.EntityTypes.custoVidaPneu.getProperty("Equnr");

    /**
     * Property VlequiVida
     */
    public static volatile Property vlequiVida = PneusCalvotraMetadata.EntityTypes.custoVidaPneu.getProperty("VlequiVida");

    /**
     * Property KmRealAcum
     */
    public static volatile Property kmRealAcum = PneusCalvotraMetadata.EntityTypes.custoVidaPneu.getProperty("KmRealAcum");

    /**
     * Property KmPrevAcum
     */
    public static volatile Property kmPrevAcum = PneusCalvotraMetadata.EntityTypes.custoVidaPneu.getProperty("KmPrevAcum");

    /**
     * Property CustoKm
     */
    public static volatile Property custoKm = PneusCalvotraMetadata.EntityTypes.custoVidaPneu.getProperty("CustoKm");

    /**
     * Property Herst
     */
    public static volatile Property herst = PneusCalvotraMetadata.EntityTypes.custoVidaPneu.getProperty("Herst");

    /**
     * Property Typbz
     */
    public static volatile Property typbz = PneusCalvotraMetadata.EntityTypes.custoVidaPneu.getProperty("Typbz");

    /**
     * Property IdDimensao
     */
    public static volatile Property idDimensao = PneusCalvotraMetadata.EntityTypes.custoVidaPneu.getProperty("IdDimensao");

    /**
     * Property DescDimensao
     */
    public static volatile Property descDimensao = PneusCalvotraMetadata.EntityTypes.custoVidaPneu.getProperty("DescDimensao");

    /**
     * Property VidaAtual
     */
    public static volatile Property vidaAtual = PneusCalvotraMetadata.EntityTypes.custoVidaPneu.getProperty("VidaAtual");

    /**
     * Property Estat
     */
    public static volatile Property estat = PneusCalvotraMetadata.EntityTypes.custoVidaPneu.getProperty("Estat");

    /**
     * Property Txt30
     */
    public static volatile Property txt30 = PneusCalvotraMetadata.EntityTypes.custoVidaPneu.getProperty("Txt30");

    /**
     * Property Vlequi
     */
    public static volatile Property vlequi = PneusCalvotraMetadata.EntityTypes.custoVidaPneu.getProperty("Vlequi");

    /**
     * Property CustoTotal
     */
    public static volatile Property custoTotal = PneusCalvotraMetadata.EntityTypes.custoVidaPneu.getProperty("CustoTotal");

    /**
     * Property CustoRefor
     */
    public static volatile Property custoRefor = PneusCalvotraMetadata.EntityTypes.custoVidaPneu.getProperty("CustoRefor");

    /**
     * Property CustoConse
     */
    public static volatile Property custoConse = PneusCalvotraMetadata.EntityTypes.custoVidaPneu.getProperty("CustoConse");

    /**
     * Property FleetCat
     */
    public static volatile Property fleetCat = PneusCalvotraMetadata.EntityTypes.custoVidaPneu.getProperty("FleetCat");

    /**
     * Property Eartx
     */
    public static volatile Property eartx = PneusCalvotraMetadata.EntityTypes.custoVidaPneu.getProperty("Eartx");

    /**
     * Property PrevCustoKm
     */
    public static volatile Property prevCustoKm = PneusCalvotraMetadata.EntityTypes.custoVidaPneu.getProperty("PrevCustoKm");

    /**
     * For Parcelable
     *
     * @see Parcelable
     */
    @Override
    public int describeContents() {
        // Nothing but a JSON string is written, so no file-descriptor flag applies.
        return 0;
    }

    /**
     * For Parcelable
     *
     * @see Parcelable
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The entity travels as one JSON string. The wire form follows the metadata rather than
        // this class's layout.
        dest.writeString(ToJSON.entity(this, 32));
    }

    /**
     * Public constructor for a new entity.
     */
    public CustoVidaPneu() {
        // The no-argument constructor always yields a proxy-typed entity.
        this(true);
    }

    /**
     * Constructor for a proxy object.
     *
     * @param proxyType   Flag indicating if this is a proxy object
     */
    public CustoVidaPneu(boolean proxyType) {
        // Binding to the custoVidaPneu type here is what lets the Property handles above resolve
        // against this instance.
        super(proxyType, PneusCalvotraMetadata.EntityTypes.custoVidaPneu);
    }

    /**
     * Returns a copy of this entity.
     */
    public CustoVidaPneu copy() {
        // copyEntity keeps the entity type, which is what makes the cast succeed.
        return Any_as_com_calvotra_sap_proxys_CustoVidaPneu.cast(copyEntity());
    }

    /**
     * Get Property CustoConse
     *
     * @return value of property or null if it has no value
     */
    public BigDecimal getCustoConse() {
        // Every decimal getter maps an absent value to null rather than zero. Sums over costs or
        // kilometres need a null check first.
        return DecimalValue.toNullable(getOptionalValue(custoConse));
    }

    /**
     * Get Property CustoKm
     *
     * @return value of property or null if it has no value
     */
    public BigDecimal getCustoKm() {
        return DecimalValue.toNullable(getOptionalValue(custoKm));
    }

    /**
     * Get Property CustoRefor
     *
     * @return value of property or null if it has no value
     */
    public BigDecimal getCustoRefor() {
        return DecimalValue.toNullable(getOptionalValue(custoRefor));
    }

    /**
     * Get Property CustoTotal
     *
     * @return value of property or null if it has no value
     */
    public BigDecimal getCustoTotal() {
        return DecimalValue.toNullable(getOptionalValue(custoTotal));
    }

    /**
     * Get Property DescDimensao
     *
     * @return value of property or null if it has no value
     */
    public String getDescDimensao() {
        return StringValue.toNullable(getOptionalValue(descDimensao));
    }

    /**
     * Get Property Eartx
     *
     * @return value of property or null if it has no value
     */
    public String getEartx() {
        return StringValue.toNullable(getOptionalValue(eartx));
    }

    /**
     * Get Property Eqktx
     *
     * @return value of property or null if it has no value
     */
    public String getEqktx() {
        return StringValue.toNullable(getOptionalValue(eqktx));
    }

    /**
     * Get Property Equnr
     *
     * @return value of property or null if it has no value
     */
    public String getEqunr() {
        return StringValue.toNullable(getOptionalValue(equnr));
    }

    /**
     * Get Property Estat
     *
     * @return value of property or null if it has no value
     */
    public String getEstat() {
        return StringValue.toNullable(getOptionalValue(estat));
    }

    /**
     * Get Property FleetCat
     *
     * @return value of property or null if it has no value
     */
    public String getFleetCat() {
        return StringValue.toNullable(getOptionalValue(fleetCat));
    }

    /**
     * Get Property Herst
     *
     * @return value of property or null if it has no value
     */
    public String getHerst() {
        return StringValue.toNullable(getOptionalValue(herst));
    }

    /**
     * Get Property IdDimensao
     *
     * @return value of property or null if it has no value
     */
    public String getIdDimensao() {
        // This is returned as a String, not a number. Comparisons on it are textual.
        return StringValue.toNullable(getOptionalValue(idDimensao));
    }

    /**
     * Get Property Invnr
     *
     * @return value of property or null if it has no value
     */
    public String getInvnr() {
        return StringValue.toNullable(getOptionalValue(invnr));
    }

    /**
     * Get Property KmPrevAcum
     *
     * @return value of property or null if it has no value
     */
    public BigDecimal getKmPrevAcum() {
        return DecimalValue.toNullable(getOptionalValue(kmPrevAcum));
    }

    /**
     * Get Property KmRealAcum
     *
     * @return value of property or null if it has no value
     */
    public BigDecimal getKmRealAcum() {
        return DecimalValue.toNullable(getOptionalValue(kmRealAcum));
    }

    /**
     * Get the entity with its old values.
     *
     * @return a CustoVidaPneu with the old values.
     */
    public CustoVidaPneu getOld() {
        // The old values come from the base entity's saved state. The cast relies on that state
        // having the same type.
        return Any_as_com_calvotra_sap_proxys_CustoVidaPneu.cast(getOldEntity());
    }

    /**
     * Get Property PrevCustoKm
     *
     * @return value of property or null if it has no value
     */
    public BigDecimal getPrevCustoKm() {
        return DecimalValue.toNullable(getOptionalValue(prevCustoKm));
    }

    /**
     * Get Property Txt30
     *
     * @return value of property or null if it has no value
     */
    public String getTxt30() {
        return StringValue.toNullable(getOptionalValue(txt30));
    }

    /**
     * Get Property Typbz
     *
     * @return value of property or null if it has no value
     */
    public String getTypbz() {
        return StringValue.toNullable(getOptionalValue(typbz));
    }

    /**
     * Get Property VidaAtual
     *
     * @return value of property or null if it has no value
     */
    public String getVidaAtual() {
        // This is held as a String, so ordering by it is textual. For example, "10" sorts before
        // "9".
        return StringValue.toNullable(getOptionalValue(vidaAtual));
    }

    /**
     * Get Property Vlequi
     *
     * @return value of property or null if it has no value
     */
    public BigDecimal getVlequi() {
        return DecimalValue.toNullable(getOptionalValue(vlequi));
    }

    /**
     * Get Property VlequiVida
     *
     * @return value of property or null if it has no value
     */
    public BigDecimal getVlequiVida() {
        return DecimalValue.toNullable(getOptionalValue(vlequiVida));
    }

    /**
     * Create a key object to identify an entity in an associated set.
     *
     * @param invnr key field
     * @param equnr key field
     * @return the key
     */
    public static EntityKey key(String invnr, String equnr) {
        // The key is Invnr plus Equnr, in that order, and uses the same literal names as the
        // Property lookups above. A null argument becomes a null key value and is not rejected
        // here.
        return new EntityKey()
            .with("Invnr", StringValue.ofNullable(invnr))
            .with("Equnr", StringValue.ofNullable(equnr));
    }

    /**
     * Create a list of CustoVidaPneu entities.
     */
    static public List<CustoVidaPneu> list(EntityValueList entities) {
        // Each element is assumed to be a CustoVidaPneu. A mismatched element fails only when it
        // is read as this type.
        return ListConverter.convert(entities.toGeneric());
    }

    /**
     * Set Property CustoConse
     *
     * @param custoConse to set
     */
    public void setCustoConse(BigDecimal custoConse) {
        // A null argument clears the value, so the matching getter returns null afterwards. The
        // same holds for every setter below.
        setOptionalValue(CustoVidaPneu.custoConse, DecimalValue.ofNullable(custoConse));
    }

    /**
     * Set Property CustoKm
     *
     * @param custoKm to set
     */
    public void setCustoKm(BigDecimal custoKm) {
        setOptionalValue(CustoVidaPneu.custoKm, DecimalValue.ofNullable(custoKm));
    }

    /**
     * Set Property CustoRefor
     *
     * @param custoRefor to set
     */
    public void setCustoRefor(BigDecimal custoRefor) {
        setOptionalValue(CustoVidaPneu.custoRefor, DecimalValue.ofNullable(custoRefor));
    }

    /**
     * Set Property CustoTotal
     *
     * @param custoTotal to set
     */
    public void setCustoTotal(BigDecimal custoTotal) {
        setOptionalValue(CustoVidaPneu.custoTotal, DecimalValue.ofNullable(custoTotal));
    }

    /**
     * Set Property DescDimensao
     *
     * @param descDimensao to set
     */
    public void setDescDimensao(String descDimensao) {
        setOptionalValue(CustoVidaPneu.descDimensao, StringValue.ofNullable(descDimensao));
    }

    /**
     * Set Property Eartx
     *
     * @param eartx to set
     */
    public void setEartx(String eartx) {
        setOptionalValue(CustoVidaPneu.eartx, StringValue.ofNullable(eartx));
    }

    /**
     * Set Property Eqktx
     *
     * @param eqktx to set
     */
    public void setEqktx(String eqktx) {
        setOptionalValue(CustoVidaPneu.eqktx, StringValue.ofNullable(eqktx));
    }

    /**
     * Set Property Equnr
     *
     * @param equnr to set
     */
    public void setEqunr(String equnr) {
        // Equnr is part of the key. Changing it on a loaded entity changes which key the entity
        // carries.
        setOptionalValue(CustoVidaPneu.equnr, StringValue.ofNullable(equnr));
    }

    /**
     * Set Property Estat
     *
     * @param estat to set
     */
    public void setEstat(String estat) {
        setOptionalValue(CustoVidaPneu.estat, StringValue.ofNullable(estat));
    }

    /**
     * Set Property FleetCat
     *
     * @param fleetCat to set
     */
    public void setFleetCat(String fleetCat) {
        setOptionalValue(CustoVidaPneu.fleetCat, StringValue.ofNullable(fleetCat));
    }

    /**
     * Set Property Herst
     *
     * @param herst to set
     */
    public void setHerst(String herst) {
        setOptionalValue(CustoVidaPneu.herst, StringValue.ofNullable(herst));
    }

    /**
     * Set Property IdDimensao
     *
     * @param idDimensao to set
     */
    public void setIdDimensao(String idDimensao) {
        setOptionalValue(CustoVidaPneu.idDimensao, StringValue.ofNullable(idDimensao));
    }

    /**
     * Set Property Invnr
     *
     * @param invnr to set
     */
    public void setInvnr(String invnr) {
        // Invnr is part of the key. Changing it on a loaded entity changes which key the entity
        // carries.
        setOptionalValue(CustoVidaPneu.invnr, StringValue.ofNullable(invnr));
    }

    /**
     * Set Property KmPrevAcum
     *
     * @param kmPrevAcum to set
     */
    public void setKmPrevAcum(BigDecimal kmPrevAcum) {
        setOptionalValue(CustoVidaPneu.kmPrevAcum, DecimalValue.ofNullable(kmPrevAcum));
    }

    /**
     * Set Property KmRealAcum
     *
     * @param kmRealAcum to set
     */
    public void setKmRealAcum(BigDecimal kmRealAcum) {
        setOptionalValue(CustoVidaPneu.kmRealAcum, DecimalValue.ofNullable(kmRealAcum));
    }

    /**
     * Set Property PrevCustoKm
     *
     * @param prevCustoKm to set
     */
    public void setPrevCustoKm(BigDecimal prevCustoKm) {
        setOptionalValue(CustoVidaPneu.prevCustoKm, DecimalValue.ofNullable(prevCustoKm));
    }

    /**
     * Set Property Txt30
     *
     * @param txt30 to set
     */
    public void setTxt30(String txt30) {
        setOptionalValue(CustoVidaPneu.txt30, StringValue.ofNullable(txt30));
    }

    /**
     * Set Property Typbz
     *
     * @param typbz to set
     */
    public void setTypbz(String typbz) {
        setOptionalValue(CustoVidaPneu.typbz, StringValue.ofNullable(typbz));
    }

    /**
     * Set Property VidaAtual
     *
     * @param vidaAtual to set
     */
    public void setVidaAtual(String vidaAtual) {
        setOptionalValue(CustoVidaPneu.vidaAtual, StringValue.ofNullable(vidaAtual));
    }

    /**
     * Set Property Vlequi
     *
     * @param vlequi to set
     */
    public void setVlequi(BigDecimal vlequi) {
        setOptionalValue(CustoVidaPneu.vlequi, DecimalValue.ofNullable(vlequi));
    }

    /**
     * Set Property VlequiVida
     *
     * @param vlequiVida to set
     */
    public void setVlequiVida(BigDecimal vlequiVida) {
        setOptionalValue(CustoVidaPneu.vlequiVida, DecimalValue.ofNullable(vlequiVida));
    }

    /**
     * Marks this class as a generated proxy.
     */
    @Override
    public boolean isProxy() {
        // Always true for this class, whatever flag was passed to the constructor.
        return true;
    }

}
