package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Pneus;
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
 * This class represents an entity of type 'Pneus'.
 */
public class Pneus extends EntityValue implements Parcelable {

    /**
     * Creates the entity.
     *
     * @param isNew indicates if the EntityValue is new (true) or not (false).
     */
    public Pneus(boolean isNew) {
        // Binds every instance to the Pneus entity type metadata, which the static Property fields
        // below are looked up from.
        super(isNew, PneusCalvotraMetadata.EntityTypes.pneus);        
    }

    public Pneus() {
        // An entity built with no arguments counts as new, so saving it is treated as a create
        // rather than an update.
        this(true);
    }

    public Pneus copy() {
        // copyEntity returns a generic EntityValue; the cast restores the Pneus type and relies on
        // the copy keeping this entity type.
        return Any_as_com_calvotra_sap_proxys_Pneus.cast(copyEntity());
    }

    @Override
    public boolean isProxy() {
        // Marks this as a typed proxy class rather than a dynamic EntityValue, so callers may cast
        // results to Pneus.
        return true;
    }

    /**
     * @return the Pneus entity from which this entity was created.
     */
    public Pneus getOld() {
        // The old entity is the snapshot taken before local changes; the cast expects it to be a
        // Pneus as well.
        return Any_as_com_calvotra_sap_proxys_Pneus.cast(getOldEntity());
    }

    /**
     * Constructs a key for a Pneus with not nullable properties.
     * @param equnr the equnr
     * @return the key constructed
     */
    public static EntityKey key(String equnr) {
        // Equnr alone forms the key. A null argument becomes an OData null value rather than
        // throwing here, so the resulting key may not match any stored entity.
        return new EntityKey().with("Equnr", StringValue.ofNullable(equnr));
    }

    /**
     * Converts a list of generic entities into a list of this type.
     *
     * @param entities the EntityValueList of generic entities
     * @return the list of entities
     */
    public static List<Pneus> list(EntityValueList entities) {
        // The element cast happens inside ListConverter; the list must hold only Pneus entities,
        // or the mismatch surfaces when an element is read as Pneus.
        return ListConverter.convert(entities.toGeneric());
    }

    /**
     * Returns the value of field dot
     * @return the value of the field
     */
    public String getDot() {
        // All getters read through getOptionalValue, so an unset or null property returns null
        // rather than throwing; callers must null-check every field, including the key Equnr.
        return StringValue.toNullable(getOptionalValue(Pneus.dot));    
    }

    /**
     * Sets the value of field dot.
     * @param aDot The new value 
     */
    public void setDot(String aDot) {
        // Passing null stores an OData null, which clears the property rather than leaving the
        // previous value.
        setOptionalValue(Pneus.dot, StringValue.ofNullable(aDot));    
    }

    /**
     * Returns the value of field mail
     * @return the value of the field
     */
    public String getMail() {
        return StringValue.toNullable(getOptionalValue(Pneus.mail));    
    }

    /**
     * Sets the value of field mail.
     * @param aMail The new value 
     */
    public void setMail(String aMail) {
        setOptionalValue(Pneus.mail, StringValue.ofNullable(aMail));    
    }

    /**
     * Returns the value of field sulcos
     * @return the value of the field
     */
    public String getSulcos() {
        return StringValue.toNullable(getOptionalValue(Pneus.sulcos));    
    }

    /**
     * Sets the value of field sulcos.
     * @param aSulcos The new value 
     */
    public void setSulcos(String aSulcos) {
        setOptionalValue(Pneus.sulcos, StringValue.ofNullable(aSulcos));    
    }

    /**
     * Returns the value of field equnr
     * @return the value of the field
     */
    public String getEqunr() {
        return StringValue.toNullable(getOptionalValue(Pneus.equnr));    
    }

    /**
     * Sets the value of field equnr.
     * @param aEqunr The new value 
     */
    public void setEqunr(String aEqunr) {
        // Equnr is the key property used by key(); changing it on an existing entity changes which
        // record it identifies.
        setOptionalValue(Pneus.equnr, StringValue.ofNullable(aEqunr));    
    }

    /**
     * Returns the value of field descEstrutura
     * @return the value of the field
     */
    public String getDescEstrutura() {
        return StringValue.toNullable(getOptionalValue(Pneus.descEstrutura));    
    }

    /**
     * Sets the value of field descEstrutura.
     * @param aDescEstrutura The new value 
     */
    public void setDescEstrutura(String aDescEstrutura) {
        setOptionalValue(Pneus.descEstrutura, StringValue.ofNullable(aDescEstrutura));    
    }

    /**
     * Returns the value of field idTrecap
     * @return the value of the field
     */
    public String getIdTrecap() {
        return StringValue.toNullable(getOptionalValue(Pneus.idTrecap));    
    }

    /**
     * Sets the value of field idTrecap.
     * @param aIdTrecap The new value 
     */
    public void setIdTrecap(String aIdTrecap) {
        setOptionalValue(Pneus.idTrecap, StringValue.ofNullable(aIdTrecap));    
    }

    /**
     * Returns the value of field pbEixo
     * @return the value of the field
     */
    public Boolean getPbEixo() {
        // Boxed Boolean so that an absent value can be told apart from false.
        return BooleanValue.toNullable(getOptionalValue(Pneus.pbEixo));    
    }

    /**
     * Sets the value of field pbEixo.
     * @param aPbEixo The new value 
     */
    public void setPbEixo(Boolean aPbEixo) {
        setOptionalValue(Pneus.pbEixo, BooleanValue.ofNullable(aPbEixo));    
    }

    /**
     * Returns the value of field descTrecap
     * @return the value of the field
     */
    public String getDescTrecap() {
        return StringValue.toNullable(getOptionalValue(Pneus.descTrecap));    
    }

    /**
     * Sets the value of field descTrecap.
     * @param aDescTrecap The new value 
     */
    public void setDescTrecap(String aDescTrecap) {
        setOptionalValue(Pneus.descTrecap, StringValue.ofNullable(aDescTrecap));    
    }

    /**
     * Returns the value of field serge
     * @return the value of the field
     */
    public String getSerge() {
        return StringValue.toNullable(getOptionalValue(Pneus.serge));    
    }

    /**
     * Sets the value of field serge.
     * @param aSerge The new value 
     */
    public void setSerge(String aSerge) {
        setOptionalValue(Pneus.serge, StringValue.ofNullable(aSerge));    
    }

    /**
     * Returns the value of field idDimensao
     * @return the value of the field
     */
    public String getIdDimensao() {
        return StringValue.toNullable(getOptionalValue(Pneus.idDimensao));    
    }

    /**
     * Sets the value of field idDimensao.
     * @param aIdDimensao The new value 
     */
    public void setIdDimensao(String aIdDimensao) {
        setOptionalValue(Pneus.idDimensao, StringValue.ofNullable(aIdDimensao));    
    }

    /**
     * Returns the value of field invnr
     * @return the value of the field
     */
    public String getInvnr() {
        return StringValue.toNullable(getOptionalValue(Pneus.invnr));    
    }

    /**
     * Sets the value of field invnr.
     * @param aInvnr The new value 
     */
    public void setInvnr(String aInvnr) {
        setOptionalValue(Pneus.invnr, StringValue.ofNullable(aInvnr));    
    }

    /**
     * Returns the value of field descDimensao
     * @return the value of the field
     */
    public String getDescDimensao() {
        return StringValue.toNullable(getOptionalValue(Pneus.descDimensao));    
    }

    /**
     * Sets the value of field descDimensao.
     * @param aDescDimensao The new value 
     */
    public void setDescDimensao(String aDescDimensao) {
        setOptionalValue(Pneus.descDimensao, StringValue.ofNullable(aDescDimensao));    
    }

    /**
     * Returns the value of field hequiAtual
     * @return the value of the field
     */
    public String getHequiAtual() {
        return StringValue.toNullable(getOptionalValue(Pneus.hequiAtual));    
    }

    /**
     * Sets the value of field hequiAtual.
     * @param aHequiAtual The new value 
     */
    public void setHequiAtual(String aHequiAtual) {
        setOptionalValue(Pneus.hequiAtual, StringValue.ofNullable(aHequiAtual));    
    }

    /**
     * Returns the value of field herst
     * @return the value of the field
     */
    public String getHerst() {
        return StringValue.toNullable(getOptionalValue(Pneus.herst));    
    }

    /**
     * Sets the value of field herst.
     * @param aHerst The new value 
     */
    public void setHerst(String aHerst) {
        setOptionalValue(Pneus.herst, StringValue.ofNullable(aHerst));    
    }

    /**
     * Returns the value of field invnrAtual
     * @return the value of the field
     */
    public String getInvnrAtual() {
        return StringValue.toNullable(getOptionalValue(Pneus.invnrAtual));    
    }

    /**
     * Sets the value of field invnrAtual.
     * @param aInvnrAtual The new value 
     */
    public void setInvnrAtual(String aInvnrAtual) {
        setOptionalValue(Pneus.invnrAtual, StringValue.ofNullable(aInvnrAtual));    
    }

    /**
     * Returns the value of field eixoAtual
     * @return the value of the field
     */
    public String getEixoAtual() {
        return StringValue.toNullable(getOptionalValue(Pneus.eixoAtual));    
    }

    /**
     * Sets the value of field eixoAtual.
     * @param aEixoAtual The new value 
     */
    public void setEixoAtual(String aEixoAtual) {
        setOptionalValue(Pneus.eixoAtual, StringValue.ofNullable(aEixoAtual));    
    }

    /**
     * Returns the value of field fleetCat
     * @return the value of the field
     */
    public String getFleetCat() {
        return StringValue.toNullable(getOptionalValue(Pneus.fleetCat));    
    }

    /**
     * Sets the value of field fleetCat.
     * @param aFleetCat The new value 
     */
    public void setFleetCat(String aFleetCat) {
        setOptionalValue(Pneus.fleetCat, StringValue.ofNullable(aFleetCat));    
    }

    /**
     * Returns the value of field posicaoAtual
     * @return the value of the field
     */
    public String getPosicaoAtual() {
        return StringValue.toNullable(getOptionalValue(Pneus.posicaoAtual));    
    }

    /**
     * Sets the value of field posicaoAtual.
     * @param aPosicaoAtual The new value 
     */
    public void setPosicaoAtual(String aPosicaoAtual) {
        setOptionalValue(Pneus.posicaoAtual, StringValue.ofNullable(aPosicaoAtual));    
    }

    /**
     * Returns the value of field posicaoPneu
     * @return the value of the field
     */
    public String getPosicaoPneu() {
        return StringValue.toNullable(getOptionalValue(Pneus.posicaoPneu));    
    }

    /**
     * Sets the value of field posicaoPneu.
     * @param aPosicaoPneu The new value 
     */
    public void setPosicaoPneu(String aPosicaoPneu) {
        setOptionalValue(Pneus.posicaoPneu, StringValue.ofNullable(aPosicaoPneu));    
    }

    /**
     * Returns the value of field hequiDestino
     * @return the value of the field
     */
    public String getHequiDestino() {
        return StringValue.toNullable(getOptionalValue(Pneus.hequiDestino));    
    }

    /**
     * Sets the value of field hequiDestino.
     * @param aHequiDestino The new value 
     */
    public void setHequiDestino(String aHequiDestino) {
        setOptionalValue(Pneus.hequiDestino, StringValue.ofNullable(aHequiDestino));    
    }

    /**
     * Returns the value of field invnrDestino
     * @return the value of the field
     */
    public String getInvnrDestino() {
        return StringValue.toNullable(getOptionalValue(Pneus.invnrDestino));    
    }

    /**
     * Sets the value of field invnrDestino.
     * @param aInvnrDestino The new value 
     */
    public void setInvnrDestino(String aInvnrDestino) {
        setOptionalValue(Pneus.invnrDestino, StringValue.ofNullable(aInvnrDestino));    
    }

    /**
     * Returns the value of field eixoDestino
     * @return the value of the field
     */
    public String getEixoDestino() {
        return StringValue.toNullable(getOptionalValue(Pneus.eixoDestino));    
    }

    /**
     * Sets the value of field eixoDestino.
     * @param aEixoDestino The new value 
     */
    public void setEixoDestino(String aEixoDestino) {
        setOptionalValue(Pneus.eixoDestino, StringValue.ofNullable(aEixoDestino));    
    }

    /**
     * Returns the value of field posicaoDestino
     * @return the value of the field
     */
    public String getPosicaoDestino() {
        return StringValue.toNullable(getOptionalValue(Pneus.posicaoDestino));    
    }

    /**
     * Sets the value of field posicaoDestino.
     * @param aPosicaoDestino The new value 
     */
    public void setPosicaoDestino(String aPosicaoDestino) {
        setOptionalValue(Pneus.posicaoDestino, StringValue.ofNullable(aPosicaoDestino));    
    }

    /**
     * Returns the value of field idMotivo
     * @return the value of the field
     */
    public String getIdMotivo() {
        return StringValue.toNullable(getOptionalValue(Pneus.idMotivo));    
    }

    /**
     * Sets the value of field idMotivo.
     * @param aIdMotivo The new value 
     */
    public void setIdMotivo(String aIdMotivo) {
        setOptionalValue(Pneus.idMotivo, StringValue.ofNullable(aIdMotivo));    
    }

    /**
     * Returns the value of field descMotivo
     * @return the value of the field
     */
    public String getDescMotivo() {
        return StringValue.toNullable(getOptionalValue(Pneus.descMotivo));    
    }

    /**
     * Sets the value of field descMotivo.
     * @param aDescMotivo The new value 
     */
    public void setDescMotivo(String aDescMotivo) {
        setOptionalValue(Pneus.descMotivo, StringValue.ofNullable(aDescMotivo));    
    }

    /**
     * Returns the value of field equnrAplic
     * @return the value of the field
     */
    public String getEqunrAplic() {
        return StringValue.toNullable(getOptionalValue(Pneus.equnrAplic));    
    }

    /**
     * Sets the value of field equnrAplic.
     * @param aEqunrAplic The new value 
     */
    public void setEqunrAplic(String aEqunrAplic) {
        setOptionalValue(Pneus.equnrAplic, StringValue.ofNullable(aEqunrAplic));    
    }

    /**
     * Returns the value of field invnrAplic
     * @return the value of the field
     */
    public String getInvnrAplic() {
        return StringValue.toNullable(getOptionalValue(Pneus.invnrAplic));    
    }

    /**
     * Sets the value of field invnrAplic.
     * @param aInvnrAplic The new value 
     */
    public void setInvnrAplic(String aInvnrAplic) {
        setOptionalValue(Pneus.invnrAplic, StringValue.ofNullable(aInvnrAplic));    
    }

    /**
     * Returns the value of field sulco01
     * @return the value of the field
     */
    public BigDecimal getSulco01() {
        // Decimal fields use BigDecimal to keep the exact scale sent by the service; null means
        // the value is absent.
        return DecimalValue.toNullable(getOptionalValue(Pneus.sulco01));    
    }

    /**
     * Sets the value of field sulco01.
     * @param aSulco01 The new value 
     */
    public void setSulco01(BigDecimal aSulco01) {
        setOptionalValue(Pneus.sulco01, DecimalValue.ofNullable(aSulco01));    
    }

    /**
     * Returns the value of field sulco02
     * @return the value of the field
     */
    public BigDecimal getSulco02() {
        return DecimalValue.toNullable(getOptionalValue(Pneus.sulco02));    
    }

    /**
     * Sets the value of field sulco02.
     * @param aSulco02 The new value 
     */
    public void setSulco02(BigDecimal aSulco02) {
        setOptionalValue(Pneus.sulco02, DecimalValue.ofNullable(aSulco02));    
    }

    /**
     * Returns the value of field sulco03
     * @return the value of the field
     */
    public BigDecimal getSulco03() {
        return DecimalValue.toNullable(getOptionalValue(Pneus.sulco03));    
    }

    /**
     * Sets the value of field sulco03.
     * @param aSulco03 The new value 
     */
    public void setSulco03(BigDecimal aSulco03) {
        setOptionalValue(Pneus.sulco03, DecimalValue.ofNullable(aSulco03));    
    }

    /**
     * Returns the value of field sulco04
     * @return the value of the field
     */
    public BigDecimal getSulco04() {
        return DecimalValue.toNullable(getOptionalValue(Pneus.sulco04));    
    }

    /**
     * Sets the value of field sulco04.
     * @param aSulco04 The new value 
     */
    public void setSulco04(BigDecimal aSulco04) {
        setOptionalValue(Pneus.sulco04, DecimalValue.ofNullable(aSulco04));    
    }

    /**
     * Returns the value of field sulco05
     * @return the value of the field
     */
    public BigDecimal getSulco05() {
        return DecimalValue.toNullable(getOptionalValue(Pneus.sulco05));    
    }

    /**
     * Sets the value of field sulco05.
     * @param aSulco05 The new value 
     */
    public void setSulco05(BigDecimal aSulco05) {
        setOptionalValue(Pneus.sulco05, DecimalValue.ofNullable(aSulco05));    
    }

    /**
     * Returns the value of field calibragem
     * @return the value of the field
     */
    public BigDecimal getCalibragem() {
        return DecimalValue.toNullable(getOptionalValue(Pneus.calibragem));    
    }

    /**
     * Sets the value of field calibragem.
     * @param aCalibragem The new value 
     */
    public void setCalibragem(BigDecimal aCalibragem) {
        setOptionalValue(Pneus.calibragem, DecimalValue.ofNullable(aCalibragem));    
    }

    /**
     * Returns the value of field posicaoSr
     * @return the value of the field
     */
    public String getPosicaoSr() {
        return StringValue.toNullable(getOptionalValue(Pneus.posicaoSr));    
    }

    /**
     * Sets the value of field posicaoSr.
     * @param aPosicaoSr The new value 
     */
    public void setPosicaoSr(String aPosicaoSr) {
        setOptionalValue(Pneus.posicaoSr, StringValue.ofNullable(aPosicaoSr));    
    }

    /**
     * Returns the value of field objnr
     * @return the value of the field
     */
    public String getObjnr() {
        return StringValue.toNullable(getOptionalValue(Pneus.objnr));    
    }

    /**
     * Sets the value of field objnr.
     * @param aObjnr The new value 
     */
    public void setObjnr(String aObjnr) {
        setOptionalValue(Pneus.objnr, StringValue.ofNullable(aObjnr));    
    }

    /**
     * Returns the value of field itime
     * @return the value of the field
     */
    public LocalTime getItime() {
        // castOptional yields null when the property holds no value, matching the nullable string
        // getters.
        return LocalTime.castOptional(getOptionalValue(Pneus.itime));    
    }

    /**
     * Sets the value of field itime.
     * @param aItime The new value 
     */
    public void setItime(LocalTime aItime) {
        // LocalTime is already an OData value type, so it is stored directly without a wrapping
        // conversion.
        setOptionalValue(Pneus.itime, aItime);    
    }

    /**
     * Returns the value of field idate
     * @return the value of the field
     */
    public LocalDateTime getIdate() {
        return LocalDateTime.castOptional(getOptionalValue(Pneus.idate));    
    }

    /**
     * Sets the value of field idate.
     * @param aIdate The new value 
     */
    public void setIdate(LocalDateTime aIdate) {
        // Stored directly for the same reason as setItime; null clears the field.
        setOptionalValue(Pneus.idate, aIdate);    
    }

    /**
     * Returns the value of field equnrSup
     * @return the value of the field
     */
    public String getEqunrSup() {
        return StringValue.toNullable(getOptionalValue(Pneus.equnrSup));    
    }

    /**
     * Sets the value of field equnrSup.
     * @param aEqunrSup The new value 
     */
    public void setEqunrSup(String aEqunrSup) {
        setOptionalValue(Pneus.equnrSup, StringValue.ofNullable(aEqunrSup));    
    }

        
    /**
     * Property metadata for field dot
     */
    public static volatile Property dot = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("Dot");        
        
    /**
     * Property metadata for field mail
     */
    public static volatile Property mail = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("Mail");        
        
    /**
     * Property metadata for field sulcos
     */
    public static volatile Property sulcos = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("Sulcos");        
        
    /**
     * Property metadata for field equnr
     */
    public static volatile Property equnr = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("Equnr");        
        
    /**
     * Property metadata for field descEstrutura
     */
    public static volatile Property descEstrutura = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("DescEstrutura");        
        
    /**
     * Property metadata for field idTrecap
     */
    public static volatile Property idTrecap = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("IdTrecap");        
        
    /**
     * Property metadata for field pbEixo
     */
    public static volatile Property pbEixo = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("PbEixo");        
        
    /**
     * Property metadata for field descTrecap
     */
    public static volatile Property descTrecap = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("DescTrecap");        
        
    /**
     * Property metadata for field serge
     */
    public static volatile Property serge = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("Serge");        
        
    /**
     * Property metadata for field idDimensao
     */
    public static volatile Property idDimensao = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("IdDimensao");        
        
    /**
     * Property metadata for field invnr
     */
    public static volatile Property invnr = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("Invnr");        
        
    /**
     * Property metadata for field descDimensao
     */
    public static volatile Property descDimensao = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("DescDimensao");        
        
    /**
     * Property metadata for field hequiAtual
     */
    public static volatile Property hequiAtual = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("HequiAtual");        
        
    /**
     * Property metadata for field herst
     */
    public static volatile Property herst = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("Herst");        
        
    /**
     * Property metadata for field invnrAtual
     */
    public static volatile Property invnrAtual = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("InvnrAtual");        
        
    /**
     * Property metadata for field eixoAtual
     */
    public static volatile Property eixoAtual = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("EixoAtual");        
        
    /**
     * Property metadata for field fleetCat
     */
    public static volatile Property fleetCat = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("FleetCat");        
        
    /**
     * Property metadata for field posicaoAtual
     */
    public static volatile Property posicaoAtual = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("PosicaoAtual");        
        
    /**
     * Property metadata for field posicaoPneu
     */
    public static volatile Property posicaoPneu = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("PosicaoPneu");        
        
    /**
     * Property metadata for field hequiDestino
     */
    public static volatile Property hequiDestino = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("HequiDestino");        
        
    /**
     * Property metadata for field invnrDestino
     */
    public static volatile Property invnrDestino = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("InvnrDestino");        
        
    /**
     * Property metadata for field eixoDestino
     */
    public static volatile Property eixoDestino = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("EixoDestino");        
        
    /**
     * Property metadata for field posicaoDestino
     */
    public static volatile Property posicaoDestino = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("PosicaoDestino");        
        
    /**
     * Property metadata for field idMotivo
     */
    public static volatile Property idMotivo = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("IdMotivo");        
        
    /**
     * Property metadata for field descMotivo
     */
    public static volatile Property descMotivo = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("DescMotivo");        
        
    /**
     * Property metadata for field equnrAplic
     */
    public static volatile Property equnrAplic = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("EqunrAplic");        
        
    /**
     * Property metadata for field invnrAplic
     */
    public static volatile Property invnrAplic = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("InvnrAplic");        
        
    /**
     * Property metadata for field sulco01
     */
    public static volatile Property sulco01 = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("Sulco01");        
        
    /**
     * Property metadata for field sulco02
     */
    public static volatile Property sulco02 = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("Sulco02");        
        
    /**
     * Property metadata for field sulco03
     */
    public static volatile Property sulco03 = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("Sulco03");        
        
    /**
     * Property metadata for field sulco04
     */
    public static volatile Property sulco04 = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("Sulco04");        
        
    /**
     * Property metadata for field sulco05
     */
    public static volatile Property sulco05 = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("Sulco05");        
        
    /**
     * Property metadata for field calibragem
     */
    public static volatile Property calibragem = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("Calibragem");        
        
    /**
     * Property metadata for field posicaoSr
     */
    public static volatile Property posicaoSr = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("PosicaoSr");        
        
    /**
     * Property metadata for field objnr
     */
    public static volatile Property objnr = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("Objnr");        
        
    /**
     * Property metadata for field itime
     */
    public static volatile Property itime = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("Itime");        
        
    /**
     * Property metadata for field idate
     */
    public static volatile Property idate = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("Idate");        
        
    /**
     * Property metadata for field equnrSup
     */
    public static volatile Property equnrSup = PneusCalvotraMetadata.EntityTypes.pneus.getProperty("EqunrSup");        
        
    /**
     * Android requires a public static CREATOR field named exactly this to rebuild Pneus objects
     * from a Parcel.
     */
    public static final Creator<Pneus> CREATOR = new Creator<Pneus>() {
        @Override
        public Pneus createFromParcel(Parcel in) {
            // A new provider and service object are built for every unparcelled entity, so the
            // result is detached from whatever service the original entity came from.
            JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            PneusCalvotra calvotra = new PneusCalvotra(provider);
            // The parcel carries a single JSON string, so reading it back means running it as a
            // query through a provider built only from metadata, with no network service behind
            // it.
            DataQuery query = FromJSON.entity(in.readString());
            // Entity set and type must both be set before execution; the JSON alone does not say
            // which entity type to build, and without them the query cannot produce a Pneus.
            query.setEntitySet(PneusCalvotraMetadata.EntitySets.pneusSet);
            query.setEntityType(PneusCalvotraMetadata.EntityTypes.pneus);
            // getRequiredEntity expects exactly one entity in the result; a parcel whose JSON does
            // not decode to one entity fails here instead of yielding null.
            return (Pneus) calvotra.executeQuery(query).getRequiredEntity(); 
        }

        @Override
        public Pneus[] newArray(int size) {
            // Entries stay null; the platform fills them through createFromParcel.
            return new Pneus[size];
        }
    };

    @Override
    public int describeContents() {
        // Only a string is written to the parcel, with no file descriptors, so no special content
        // flags apply.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {        
        // The whole entity state travels as one JSON string produced with the option flag 32;
        // createFromParcel reads it back with a single readString, so the two methods must stay
        // symmetric or unparcelling reads the wrong data.
        parcel.writeString(ToJSON.entity(this, 32));
    }

}
