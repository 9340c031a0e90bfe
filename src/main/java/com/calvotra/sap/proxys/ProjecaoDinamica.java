package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_ProjecaoDinamica;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.FromJSON;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.LocalDateTime;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.ToJSON;
import com.sap.cloud.mobile.odata.UnsignedByte;
import com.sap.cloud.mobile.odata.core.ListConverter;

import java.math.BigDecimal;
import java.util.List;

/**
 * The proxy of {@linkplain PneusCalvotraMetadata.EntityTypes#projecaoDinamica} which is declared by the {@linkplain PneusCalvotraMetadata PneusCalvotra metadata}.
 */
@SuppressWarnings({ "checkstyle:redundantmodifier" })
public class ProjecaoDinamica extends EntityValue implements Parcelable {
    /**
     * Creator of {@linkplain ProjecaoDinamica} instances for de-serialization in {@linkplain Parcelable Android parcelable mechanism}.
     */
    @SuppressWarnings("hiding")
    public static final Creator<ProjecaoDinamica> CREATOR = new Creator<ProjecaoDinamica>() {
        public ProjecaoDinamica createFromParcel(Parcel source) {
            // A fresh service over a JSON provider is built for each parcel; it reads the supplied
            // string against the static metadata and needs no live backend connection.
            final PneusCalvotra service =
                    new PneusCalvotra(JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document));

            // The parcel carries a single JSON string written by writeToParcel, so the read here
            // must stay a single readString in the same order.
            final DataQuery query = FromJSON.entity(source.readString());
            // JSON alone does not say which set or type the entity belongs to; the set and type
            // are fixed here so the parsed result resolves to this proxy class.
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.projecaoDinamicaSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.projecaoDinamica);

            // The cast holds only because the query's entity type was set to projecaoDinamica
            // above; getRequiredEntity is used because the parcel always holds exactly one entity.
            return (ProjecaoDinamica) service.executeQuery(query).getRequiredEntity();
        }

        public ProjecaoDinamica[] newArray(int size) {
            // Required by the Creator contract; the array slots start as null and are filled by
            // the parcel framework.
            return new ProjecaoDinamica[size];
        }
    };

    /**
     * Constant identifying the CodPneu property.
     */
    public static volatile Property codPneu = PneusCalvotraMetadata.EntityTypes.projecaoDinamica.getProperty("CodPneu");

    /**
     * Constant identifying the TaxaConsumo property.
     */
    public static volatile Property taxaConsumo = PneusCalvotraMetadata.EntityTypes.projecaoDinamica.getProperty("TaxaConsumo");

    /**
     * Constant identifying the NrFogo property.
     */
    public static volatile Property nrFogo = PneusCalvotraMetadata.EntityTypes.projecaoDinamica.getProperty("NrFogo");

    /**
     * Constant identifying the Familia property.
     */
    public static volatile Property familia = PneusCalvotraMetadata.EntityTypes.projecaoDinamica.getProperty("Familia");

    /**
     * Constant identifying the EquipSuperior property.
     */
    public static volatile Property equipSuperior = PneusCalvotraMetadata.EntityTypes.projecaoDinamica.getProperty("EquipSuperior");

    /**
     * Constant identifying the VidaAtual property.
     */
    public static volatile Property vidaAtual = PneusCalvotraMetadata.EntityTypes.projecaoDinamica.getProperty("VidaAtual");

    /**
     * Constant identifying the CodProd property.
     */
    public static volatile Property codProd = PneusCalvotraMetadata.EntityTypes.projecaoDinamica.getProperty("CodProd");

    /**
     * Constant identifying the Status property.
     */
    public static volatile Property status = PneusCalvotraMetadata.EntityTypes.projecaoDinamica.getProperty("Status");

    /**
     * Constant identifying the DtUltMed property.
     */
    public static volatile Property dtUltMed = PneusCalvotraMetadata.EntityTypes.projecaoDinamica.getProperty("DtUltMed");

    /**
     * Constant identifying the HodoRev property.
     */
    public static volatile Property hodoRev = PneusCalvotraMetadata.EntityTypes.projecaoDinamica.getProperty("HodoRev");

    /**
     * Constant identifying the HodoTot property.
     */
    public static volatile Property hodoTot = PneusCalvotraMetadata.EntityTypes.projecaoDinamica.getProperty("HodoTot");

    /**
     * Constant identifying the DesgSulco property.
     */
    public static volatile Property desgSulco = PneusCalvotraMetadata.EntityTypes.projecaoDinamica.getProperty("DesgSulco");

    /**
     * Constant identifying the ProjAtual property.
     */
    public static volatile Property projAtual = PneusCalvotraMetadata.EntityTypes.projecaoDinamica.getProperty("ProjAtual");

    /**
     * Constant identifying the ProjAtualHr property.
     */
    public static volatile Property projAtualHr = PneusCalvotraMetadata.EntityTypes.projecaoDinamica.getProperty("ProjAtualHr");

    /**
     * Constant identifying the PrevDurac property.
     */
    public static volatile Property prevDurac = PneusCalvotraMetadata.EntityTypes.projecaoDinamica.getProperty("PrevDurac");

    /**
     * Constant identifying the PrevDuracHr property.
     */
    public static volatile Property prevDuracHr = PneusCalvotraMetadata.EntityTypes.projecaoDinamica.getProperty("PrevDuracHr");

    /**
     * Constant identifying the Obs property.
     */
    public static volatile Property obs = PneusCalvotraMetadata.EntityTypes.projecaoDinamica.getProperty("Obs");

    /**
     * Constant identifying the CustoNovo property.
     */
    public static volatile Property custoNovo = PneusCalvotraMetadata.EntityTypes.projecaoDinamica.getProperty("CustoNovo");

    /**
     * Constant identifying the CustoAtual property.
     */
    public static volatile Property custoAtual = PneusCalvotraMetadata.EntityTypes.projecaoDinamica.getProperty("CustoAtual");

    @Override
    public int describeContents() {
        // No file descriptors are written, since the parcel holds only a string.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole entity is flattened to JSON so that createFromParcel can rebuild it with
        // FromJSON; the flag value 32 selects the ToJSON output options and must stay readable by
        // FromJSON.entity on the other side.
        dest.writeString(ToJSON.entity(this, 32));
    }

    @Override
    public boolean isProxy() {
        // Marks this instance as a typed proxy of the entity type rather than a generic
        // EntityValue.
        return true;
    }

    /**
     * Creates a new empty entity that is prepared to track property changes.
     */
    public ProjecaoDinamica() {
        // Defaults to tracking changes, so edits made through the setters can later be compared
        // against getOld.
        this(true);
    }

    /**
     * Creates a new empty entity that is prepared to track property changes only when {@code tracksChanges} is {@code true}.
     *
     * @param tracksChanges Whether to initialize to track modifications to this object's properties.
     */
    public ProjecaoDinamica(boolean tracksChanges) {
        // Binding to the projecaoDinamica entity type is what makes the static Property constants
        // valid keys for this instance.
        super(tracksChanges, PneusCalvotraMetadata.EntityTypes.projecaoDinamica);
    }

    /**
     * Get a shallow copy of this entity.
     *
     * @return A detached shallow copy of this entity
     */
    public ProjecaoDinamica copy() {
        // copyEntity returns a generic EntityValue; the cast restores the proxy type so callers
        // keep the typed getters.
        return Any_as_com_calvotra_sap_proxys_ProjecaoDinamica.cast(this.copyEntity());
    }

    /**
     * Gets the value of CodPneu, which might be {@code null}.
     *
     * @return The value of CodPneu or {@code null} if CodPneu is empty
     */
    public String getCodPneu() {
        // getOptionalValue yields null for an absent property, and toNullable passes that null
        // through instead of failing.
        return StringValue.toNullable(this.getOptionalValue(codPneu));
    }

    /**
     * Gets the value of CodProd, which might be {@code null}.
     *
     * @return The value of CodProd or {@code null} if CodProd is empty
     */
    public String getCodProd() {
        return StringValue.toNullable(this.getOptionalValue(codProd));
    }

    /**
     * Gets the value of CustoAtual, which might be {@code null}.
     *
     * @return The value of CustoAtual or {@code null} if CustoAtual is empty
     */
    public BigDecimal getCustoAtual() {
        return DecimalValue.toNullable(this.getOptionalValue(custoAtual));
    }

    /**
     * Gets the value of CustoNovo, which might be {@code null}.
     *
     * @return The value of CustoNovo or {@code null} if CustoNovo is empty
     */
    public BigDecimal getCustoNovo() {
        return DecimalValue.toNullable(this.getOptionalValue(custoNovo));
    }

    /**
     * Gets the value of DesgSulco, which might be {@code null}.
     *
     * @return The value of DesgSulco or {@code null} if DesgSulco is empty
     */
    public Integer getDesgSulco() {
        // DesgSulco is stored as an unsigned byte but returned as Integer, so callers see values
        // in the range 0 to 255.
        return UnsignedByte.toNullable(this.getOptionalValue(desgSulco));
    }

    /**
     * Gets the value of DtUltMed, which might be {@code null}.
     *
     * @return The value of DtUltMed or {@code null} if DtUltMed is empty
     */
    public LocalDateTime getDtUltMed() {
        // castOptional keeps a null value null while still checking that a present value is a
        // LocalDateTime.
        return LocalDateTime.castOptional(this.getOptionalValue(dtUltMed));
    }

    /**
     * Gets the value of EquipSuperior, which might be {@code null}.
     *
     * @return The value of EquipSuperior or {@code null} if EquipSuperior is empty
     */
    public String getEquipSuperior() {
        return StringValue.toNullable(this.getOptionalValue(equipSuperior));
    }

    /**
     * Gets the value of Familia, which might be {@code null}.
     *
     * @return The value of Familia or {@code null} if Familia is empty
     */
    public String getFamilia() {
        return StringValue.toNullable(this.getOptionalValue(familia));
    }

    /**
     * Gets the value of HodoRev, which might be {@code null}.
     *
     * @return The value of HodoRev or {@code null} if HodoRev is empty
     */
    public BigDecimal getHodoRev() {
        return DecimalValue.toNullable(this.getOptionalValue(hodoRev));
    }

    /**
     * Gets the value of HodoTot, which might be {@code null}.
     *
     * @return The value of HodoTot or {@code null} if HodoTot is empty
     */
    public BigDecimal getHodoTot() {
        return DecimalValue.toNullable(this.getOptionalValue(hodoTot));
    }

    /**
     * Gets the value of NrFogo, which might be {@code null}.
     *
     * @return The value of NrFogo or {@code null} if NrFogo is empty
     */
    public String getNrFogo() {
        return StringValue.toNullable(this.getOptionalValue(nrFogo));
    }

    /**
     * Gets the value of Obs, which might be {@code null}.
     *
     * @return The value of Obs or {@code null} if Obs is empty
     */
    public String getObs() {
        return StringValue.toNullable(this.getOptionalValue(obs));
    }

    /**
     * Returns the old value of this modified entity.
     *
     * @return The old value of this entity.
     */
    public ProjecaoDinamica getOld() {
        // getOldEntity gives the value held before the tracked edits; it depends on change
        // tracking having been enabled in the constructor.
        return Any_as_com_calvotra_sap_proxys_ProjecaoDinamica.cast(this.getOldEntity());
    }

    /**
     * Gets the value of PrevDurac, which might be {@code null}.
     *
     * @return The value of PrevDurac or {@code null} if PrevDurac is empty
     */
    public LocalDateTime getPrevDurac() {
        return LocalDateTime.castOptional(this.getOptionalValue(prevDurac));
    }

    /**
     * Gets the value of PrevDuracHr, which might be {@code null}.
     *
     * @return The value of PrevDuracHr or {@code null} if PrevDuracHr is empty
     */
    public BigDecimal getPrevDuracHr() {
        return DecimalValue.toNullable(this.getOptionalValue(prevDuracHr));
    }

    /**
     * Gets the value of ProjAtual, which might be {@code null}.
     *
     * @return The value of ProjAtual or {@code null} if ProjAtual is empty
     */
    public LocalDateTime getProjAtual() {
        return LocalDateTime.castOptional(this.getOptionalValue(projAtual));
    }

    /**
     * Gets the value of ProjAtualHr, which might be {@code null}.
     *
     * @return The value of ProjAtualHr or {@code null} if ProjAtualHr is empty
     */
    public BigDecimal getProjAtualHr() {
        return DecimalValue.toNullable(this.getOptionalValue(projAtualHr));
    }

    /**
     * Gets the value of Status, which might be {@code null}.
     *
     * @return The value of Status or {@code null} if Status is empty
     */
    public String getStatus() {
        return StringValue.toNullable(this.getOptionalValue(status));
    }

    /**
     * Gets the value of TaxaConsumo, which might be {@code null}.
     *
     * @return The value of TaxaConsumo or {@code null} if TaxaConsumo is empty
     */
    public BigDecimal getTaxaConsumo() {
        return DecimalValue.toNullable(this.getOptionalValue(taxaConsumo));
    }

    /**
     * Gets the value of VidaAtual, which might be {@code null}.
     *
     * @return The value of VidaAtual or {@code null} if VidaAtual is empty
     */
    public String getVidaAtual() {
        return StringValue.toNullable(this.getOptionalValue(vidaAtual));
    }

    /**
     * Creates a {@linkplain EntityKey key} to identify a {@linkplain ProjecaoDinamica projecaoDinamica}.
     *
     * @param codPneu CodPneu of the projecaoDinamica to identify.
     * @param familia Familia of the projecaoDinamica to identify.
     * @return Key for the identified {@linkplain ProjecaoDinamica projecaoDinamica}.
     */
    public static EntityKey key(String codPneu, String familia) {
        // CodPneu and Familia together form the key, so both must be given to identify one entity;
        // a null argument becomes a null key value rather than an exception.
        return new EntityKey()
                .with("CodPneu", StringValue.ofNullable(codPneu))
                .with("Familia", StringValue.ofNullable(familia));
    }

    /**
     * Provides handy access to the entity list's content as specific entities.
     *
     * @param list Received list of {@linkplain EntityValue entity values}.
     * @return List containing all entities contained in the {@code list} as their specific type.
     */
    public static List<ProjecaoDinamica> list(EntityValueList list) {
        // The elements are not checked here, so the list should come from a query on
        // projecaoDinamicaSet for the conversion to this type to hold.
        return ListConverter.convert(list.toGeneric());
    }

    /**
     * Sets a new value for CodPneu.
     *
     * @see #getCodPneu
     *
     * @param codPneu New value for CodPneu.
     */
    public void setCodPneu(String codPneu) {
        // CodPneu is part of the key, so changing it on an entity already loaded makes it refer to
        // a different record.
        this.setOptionalValue(ProjecaoDinamica.codPneu, StringValue.ofNullable(codPneu));
    }

    /**
     * Sets a new value for CodProd.
     *
     * @see #getCodProd
     *
     * @param codProd New value for CodProd.
     */
    public void setCodProd(String codProd) {
        this.setOptionalValue(ProjecaoDinamica.codProd, StringValue.ofNullable(codProd));
    }

    /**
     * Sets a new value for CustoAtual.
     *
     * @see #getCustoAtual
     *
     * @param custoAtual New value for CustoAtual.
     */
    public void setCustoAtual(BigDecimal custoAtual) {
        // ofNullable wraps the decimal so that passing null clears the property instead of
        // throwing.
        this.setOptionalValue(ProjecaoDinamica.custoAtual, DecimalValue.ofNullable(custoAtual));
    }

    /**
     * Sets a new value for CustoNovo.
     *
     * @see #getCustoNovo
     *
     * @param custoNovo New value for CustoNovo.
     */
    public void setCustoNovo(BigDecimal custoNovo) {
        this.setOptionalValue(ProjecaoDinamica.custoNovo, DecimalValue.ofNullable(custoNovo));
    }

    /**
     * Sets a new value for DesgSulco.
     *
     * @see #getDesgSulco
     *
     * @param desgSulco New value for DesgSulco.
     */
    public void setDesgSulco(Integer desgSulco) {
        // Passing null clears DesgSulco; a non-null value must fit in an unsigned byte, 0 to 255.
        this.setOptionalValue(ProjecaoDinamica.desgSulco, UnsignedByte.ofNullable(desgSulco));
    }

    /**
     * Sets a new value for DtUltMed.
     *
     * @see #getDtUltMed
     *
     * @param dtUltMed New value for DtUltMed.
     */
    public void setDtUltMed(LocalDateTime dtUltMed) {
        // LocalDateTime is already a data value, so it is stored as given; null clears the
        // property.
        this.setOptionalValue(ProjecaoDinamica.dtUltMed, dtUltMed);
    }

    /**
     * Sets a new value for EquipSuperior.
     *
     * @see #getEquipSuperior
     *
     * @param equipSuperior New value for EquipSuperior.
     */
    public void setEquipSuperior(String equipSuperior) {
        this.setOptionalValue(ProjecaoDinamica.equipSuperior, StringValue.ofNullable(equipSuperior));
    }

    /**
     * Sets a new value for Familia.
     *
     * @see #getFamilia
     *
     * @param familia New value for Familia.
     */
    public void setFamilia(String familia) {
        // Familia is part of the key along with CodPneu; changing it alters the entity's identity.
        this.setOptionalValue(ProjecaoDinamica.familia, StringValue.ofNullable(familia));
    }

    /**
     * Sets a new value for HodoRev.
     *
     * @see #getHodoRev
     *
     * @param hodoRev New value for HodoRev.
     */
    public void setHodoRev(BigDecimal hodoRev) {
        this.setOptionalValue(ProjecaoDinamica.hodoRev, DecimalValue.ofNullable(hodoRev));
    }

    /**
     * Sets a new value for HodoTot.
     *
     * @see #getHodoTot
     *
     * @param hodoTot New value for HodoTot.
     */
    public void setHodoTot(BigDecimal hodoTot) {
        this.setOptionalValue(ProjecaoDinamica.hodoTot, DecimalValue.ofNullable(hodoTot));
    }

    /**
     * Sets a new value for NrFogo.
     *
     * @see #getNrFogo
     *
     * @param nrFogo New value for NrFogo.
     */
    public void setNrFogo(String nrFogo) {
        this.setOptionalValue(ProjecaoDinamica.nrFogo, StringValue.ofNullable(nrFogo));
    }

    /**
     * Sets a new value for Obs.
     *
     * @see #getObs
     *
     * @param obs New value for Obs.
     */
    public void setObs(String obs) {
        this.setOptionalValue(ProjecaoDinamica.obs, StringValue.ofNullable(obs));
    }

    /**
     * Sets a new value for PrevDurac.
     *
     * @see #getPrevDurac
     *
     * @param prevDurac New value for PrevDurac.
     */
    public void setPrevDurac(LocalDateTime prevDurac) {
        this.setOptionalValue(ProjecaoDinamica.prevDurac, prevDurac);
    }

    /**
     * Sets a new value for PrevDuracHr.
     *
     * @see #getPrevDuracHr
     *
     * @param prevDuracHr New value for PrevDuracHr.
     */
    public void setPrevDuracHr(BigDecimal prevDuracHr) {
        this.setOptionalValue(ProjecaoDinamica.prevDuracHr, DecimalValue.ofNullable(prevDuracHr));
    }

    /**
     * Sets a new value for ProjAtual.
     *
     * @see #getProjAtual
     *
     * @param projAtual New value for ProjAtual.
     */
    public void setProjAtual(LocalDateTime projAtual) {
        this.setOptionalValue(ProjecaoDinamica.projAtual, projAtual);
    }

    /**
     * Sets a new value for ProjAtualHr.
     *
     * @see #getProjAtualHr
     *
     * @param projAtualHr New value for ProjAtualHr.
     */
    public void setProjAtualHr(BigDecimal projAtualHr) {
        this.setOptionalValue(ProjecaoDinamica.projAtualHr, DecimalValue.ofNullable(projAtualHr));
    }

    /**
     * Sets a new value for Status.
     *
     * @see #getStatus
     *
     * @param status New value for Status.
     */
    public void setStatus(String status) {
        this.setOptionalValue(ProjecaoDinamica.status, StringValue.ofNullable(status));
    }

    /**
     * Sets a new value for TaxaConsumo.
     *
     * @see #getTaxaConsumo
     *
     * @param taxaConsumo New value for TaxaConsumo.
     */
    public void setTaxaConsumo(BigDecimal taxaConsumo) {
        this.setOptionalValue(ProjecaoDinamica.taxaConsumo, DecimalValue.ofNullable(taxaConsumo));
    }

    /**
     * Sets a new value for VidaAtual.
     *
     * @see #getVidaAtual
     *
     * @param vidaAtual New value for VidaAtual.
     */
    public void setVidaAtual(String vidaAtual) {
        this.setOptionalValue(ProjecaoDinamica.vidaAtual, StringValue.ofNullable(vidaAtual));
    }
}
