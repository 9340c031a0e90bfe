package com.calvotra.model;

import java.math.BigDecimal;

/**
 * Plain mutable holder with one private field per property and a public getter and setter for
 * each. No constructor is declared, so the implicit no-argument constructor leaves every field
 * null until a setter runs. Neither equals nor hashCode is overridden, so two instances with
 * identical field values are still unequal and hash apart in sets and maps. Nothing here is
 * synchronized, so one instance should not be written from several threads without outside
 * locking.
 */
public class CadastroPneu {

    /**
     * Every field is a reference type, so null means "never set" for all of them. Numbers, dates,
     * flags and codes are mostly held as String and are never parsed or checked here: any text,
     * including empty or malformed text, is accepted and returned unchanged.
     */
    private String LicenseNum;
    private String Eqtyp;
    private String Shtxt;
    private String FleetCat;
    private String Begru;
    private String Brgew;
    private String Gewei;
    private String Groes;
    private String Invnr;
    private String Inbdt;
    /**
     * One of the few numeric fields typed as BigDecimal, together with ValorVenda, Vlequi,
     * GrossWgt, LoadVol and LoadHgt. BigDecimal is immutable, so sharing the stored reference
     * cannot change this object's value. Its equals compares scale as well as value, so 1.0 and
     * 1.00 are unequal while compareTo reports them equal.
     */
    private BigDecimal Answt;
    private String Waers;
    private String Ansdt;
    private String Herst;
    private String Herld;
    private String Typbz;
    private String Baujj;
    private String Baumm;
    private String Mapar;
    private String Serge;
    private String Swerk;
    private String Stort;
    private String Msgrp;
    private String Beber;
    private String Arbpl;
    private String Abckz;
    private String Eqfnr;
    private String Bukrs;
    private String Gsber;
    private String Anlnr;
    private String Anlun;
    private String Kostl;
    private String Proid;
    private String Daufn;
    private String Aufnr;
    private String Iwerk;
    private String Ingrp;
    private String Gewrk;
    private String Wergw;
    private String Rbnr;
    private String Tidnr;
    private String Submt;
    private String GwldtO;
    private String GwlenO;
    private String MganrOut;
    private String WagetO;
    private String GaerbO;
    private String GwldtI;
    private String GwlenI;
    private String MganrIn;
    private String WagetI;
    private String GaerbI;
    private String IdAplicacao;
    private String DesenhoPneu;
    private String Dot;
    private String IdEstrutura;
    private String Eixo;
    private String NumNota;
    private String IdDimensao;
    private String Posicao;
    /**
     * Durabilidade01 to Durabilidade05 are five separate numbered slots, not a list. Code that
     * walks them has to name each getter, and adding a sixth slot means adding a field, a getter
     * and a setter by hand.
     */
    private String Durabilidade01;
    private String Durabilidade02;
    private String Durabilidade03;
    private String Durabilidade04;
    private String Durabilidade05;
    private String IdDestino;
    private String DtDesativ;
    private String IdCausa;
    private BigDecimal ValorVenda;
    private String IdMotivo;
    private String PosicaoSr;
    private String QtdeEstepe;
    /**
     * TpEixo and QtdePneus form the first pair of six, followed by TpEixo2/QtdePneus2 through
     * TpEixo6/QtdePneus6. The first pair carries no suffix, so a loop that builds names from an
     * index must special-case slot 1. Each pair is set independently, and nothing keeps a type and
     * its count both set or both null.
     */
    private String TpEixo;
    /**
     * The counts are Strings, so a caller that needs arithmetic must parse them and handle null,
     * empty or non-numeric text itself.
     */
    private String QtdePneus;
    private String TpEixo2;
    private String QtdePneus2;
    private String TpEixo3;
    private String QtdePneus3;
    private String TpEixo4;
    private String QtdePneus4;
    private String TpEixo5;
    private String QtdePneus5;
    private String TpEixo6;
    private String QtdePneus6;
    private String Eqassoc;
    private BigDecimal Vlequi;
    private String Ptmed;
    private String Dsmin;
    private String Dtmed;
    private String Flgvd;
    private String HodAtual;
    /**
     * SulcoAtual01 to SulcoAtual05 are five independent slots, parallel in numbering to
     * Durabilidade01 to Durabilidade05. Nothing here ties slot n of one group to slot n of the
     * other.
     */
    private String SulcoAtual01;
    private String SulcoAtual02;
    private String SulcoAtual03;
    private String SulcoAtual04;
    private String SulcoAtual05;
    private String Calibragem;
    private String SulcoPneuNovo;
    private String IdTrecap;
    private String Systm;
    private String Equnr;
    private String Matnr;
    private String LoadWgt;
    private String ExpiryDate;
    private String Fbveic;
    private String NumAxle;
    private String CorVeiculo;
    private String CidadeVeiculo;
    private String Rntrc;
    private String DtEmisRntrc;
    private String DtVencRntrc;
    private String ChassisNum;
    private String ChassiRemarcado;
    private String DtValidAntt;
    /**
     * Boolean wrappers (Rastreador, Licenciado, Restricao, Flgprc, Flsutl, Delrg) have three
     * states: TRUE, FALSE and null for unset. Assigning a getter result straight to a primitive
     * boolean or using it in an if condition auto-unboxes and throws NullPointerException when it
     * is null. Boolean.TRUE.equals(getX()) treats null as false without throwing.
     */
    private Boolean Rastreador;
    private String TipoRastreador;
    private Boolean Licenciado;
    private String DtLicenciamento;
    private String MmaaaaLicenciamento;
    private String Renavam;
    private String UfPlaca;
    private Boolean Restricao;
    private String Motivo;
    private String Tptrns;
    private BigDecimal GrossWgt;
    private BigDecimal LoadVol;
    private BigDecimal LoadHgt;
    private Boolean Flgprc;
    private String Eqart;
    private String Associac;
    private String Cdequip;
    private Boolean Flsutl;
    private String VidaAtual;
    private String Ernam;
    private String Aedat;
    private String Hrmod;
    private Boolean Delrg;
    private String Uname;
    private String Uzeit;
    private String Datum;
    private String Pc;

    /**
     * Gets the value of the licenseNum property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLicenseNum() {
        return LicenseNum;
    }

    /**
     * Sets the value of the licenseNum property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLicenseNum(String value) {
        this.LicenseNum = value;
    }

    /**
     * Gets the value of the eqtyp property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEqtyp() {
        return Eqtyp;
    }

    /**
     * Sets the value of the eqtyp property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEqtyp(String value) {
        this.Eqtyp = value;
    }

    /**
     * Gets the value of the shtxt property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getShtxt() {
        return Shtxt;
    }

    /**
     * Sets the value of the shtxt property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setShtxt(String value) {
        this.Shtxt = value;
    }

    /**
     * Gets the value of the fleetCat property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFleetCat() {
        return FleetCat;
    }

    /**
     * Sets the value of the fleetCat property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFleetCat(String value) {
        this.FleetCat = value;
    }

    /**
     * Gets the value of the begru property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBegru() {
        return Begru;
    }

    /**
     * Sets the value of the begru property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBegru(String value) {
        this.Begru = value;
    }

    /**
     * Gets the value of the brgew property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBrgew() {
        return Brgew;
    }

    /**
     * Sets the value of the brgew property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBrgew(String value) {
        this.Brgew = value;
    }

    /**
     * Gets the value of the gewei property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGewei() {
        return Gewei;
    }

    /**
     * Sets the value of the gewei property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGewei(String value) {
        this.Gewei = value;
    }

    /**
     * Gets the value of the groes property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGroes() {
        return Groes;
    }

    /**
     * Sets the value of the groes property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGroes(String value) {
        this.Groes = value;
    }

    /**
     * Gets the value of the invnr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInvnr() {
        return Invnr;
    }

    /**
     * Sets the value of the invnr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInvnr(String value) {
        this.Invnr = value;
    }

    /**
     * Gets the value of the inbdt property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getInbdt() {
        return Inbdt;
    }

    /**
     * Sets the value of the inbdt property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setInbdt(String value) {
        this.Inbdt = value;
    }

    /**
     * Gets the value of the answt property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getAnswt() {
        return Answt;
    }

    /**
     * Sets the value of the answt property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setAnswt(BigDecimal value) {
        this.Answt = value;
    }

    /**
     * Gets the value of the waers property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWaers() {
        return Waers;
    }

    /**
     * Sets the value of the waers property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWaers(String value) {
        this.Waers = value;
    }

    /**
     * Gets the value of the ansdt property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAnsdt() {
        return Ansdt;
    }

    /**
     * Sets the value of the ansdt property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAnsdt(String value) {
        this.Ansdt = value;
    }

    /**
     * Gets the value of the herst property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHerst() {
        return Herst;
    }

    /**
     * Sets the value of the herst property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHerst(String value) {
        this.Herst = value;
    }

    /**
     * Gets the value of the herld property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHerld() {
        return Herld;
    }

    /**
     * Sets the value of the herld property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHerld(String value) {
        this.Herld = value;
    }

    /**
     * Gets the value of the typbz property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTypbz() {
        return Typbz;
    }

    /**
     * Sets the value of the typbz property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTypbz(String value) {
        this.Typbz = value;
    }

    /**
     * Gets the value of the baujj property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBaujj() {
        return Baujj;
    }

    /**
     * Sets the value of the baujj property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBaujj(String value) {
        this.Baujj = value;
    }

    /**
     * Gets the value of the baumm property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBaumm() {
        return Baumm;
    }

    /**
     * Sets the value of the baumm property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBaumm(String value) {
        this.Baumm = value;
    }

    /**
     * Gets the value of the mapar property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMapar() {
        return Mapar;
    }

    /**
     * Sets the value of the mapar property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMapar(String value) {
        this.Mapar = value;
    }

    /**
     * Gets the value of the serge property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSerge() {
        return Serge;
    }

    /**
     * Sets the value of the serge property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSerge(String value) {
        this.Serge = value;
    }

    /**
     * Gets the value of the swerk property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSwerk() {
        return Swerk;
    }

    /**
     * Sets the value of the swerk property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSwerk(String value) {
        this.Swerk = value;
    }

    /**
     * Gets the value of the stort property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStort() {
        return Stort;
    }

    /**
     * Sets the value of the stort property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStort(String value) {
        this.Stort = value;
    }

    /**
     * Gets the value of the msgrp property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMsgrp() {
        return Msgrp;
    }

    /**
     * Sets the value of the msgrp property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMsgrp(String value) {
        this.Msgrp = value;
    }

    /**
     * Gets the value of the beber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBeber() {
        return Beber;
    }

    /**
     * Sets the value of the beber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBeber(String value) {
        this.Beber = value;
    }

    /**
     * Gets the value of the arbpl property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getArbpl() {
        return Arbpl;
    }

    /**
     * Sets the value of the arbpl property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setArbpl(String value) {
        this.Arbpl = value;
    }

    /**
     * Gets the value of the abckz property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAbckz() {
        return Abckz;
    }

    /**
     * Sets the value of the abckz property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAbckz(String value) {
        this.Abckz = value;
    }

    /**
     * Gets the value of the eqfnr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEqfnr() {
        return Eqfnr;
    }

    /**
     * Sets the value of the eqfnr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEqfnr(String value) {
        this.Eqfnr = value;
    }

    /**
     * Gets the value of the bukrs property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getBukrs() {
        return Bukrs;
    }

    /**
     * Sets the value of the bukrs property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setBukrs(String value) {
        this.Bukrs = value;
    }

    /**
     * Gets the value of the gsber property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGsber() {
        return Gsber;
    }

    /**
     * Sets the value of the gsber property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGsber(String value) {
        this.Gsber = value;
    }

    /**
     * Gets the value of the anlnr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAnlnr() {
        return Anlnr;
    }

    /**
     * Sets the value of the anlnr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAnlnr(String value) {
        this.Anlnr = value;
    }

    /**
     * Gets the value of the anlun property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAnlun() {
        return Anlun;
    }

    /**
     * Sets the value of the anlun property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAnlun(String value) {
        this.Anlun = value;
    }

    /**
     * Gets the value of the kostl property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getKostl() {
        return Kostl;
    }

    /**
     * Sets the value of the kostl property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setKostl(String value) {
        this.Kostl = value;
    }

    /**
     * Gets the value of the proid property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getProid() {
        return Proid;
    }

    /**
     * Sets the value of the proid property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setProid(String value) {
        this.Proid = value;
    }

    /**
     * Gets the value of the daufn property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDaufn() {
        return Daufn;
    }

    /**
     * Sets the value of the daufn property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDaufn(String value) {
        this.Daufn = value;
    }

    /**
     * Gets the value of the aufnr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAufnr() {
        return Aufnr;
    }

    /**
     * Sets the value of the aufnr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAufnr(String value) {
        this.Aufnr = value;
    }

    /**
     * Gets the value of the iwerk property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIwerk() {
        return Iwerk;
    }

    /**
     * Sets the value of the iwerk property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIwerk(String value) {
        this.Iwerk = value;
    }

    /**
     * Gets the value of the ingrp property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIngrp() {
        return Ingrp;
    }

    /**
     * Sets the value of the ingrp property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIngrp(String value) {
        this.Ingrp = value;
    }

    /**
     * Gets the value of the gewrk property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGewrk() {
        return Gewrk;
    }

    /**
     * Sets the value of the gewrk property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGewrk(String value) {
        this.Gewrk = value;
    }

    /**
     * Gets the value of the wergw property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWergw() {
        return Wergw;
    }

    /**
     * Sets the value of the wergw property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWergw(String value) {
        this.Wergw = value;
    }

    /**
     * Gets the value of the rbnr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRbnr() {
        return Rbnr;
    }

    /**
     * Sets the value of the rbnr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRbnr(String value) {
        this.Rbnr = value;
    }

    /**
     * Gets the value of the tidnr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTidnr() {
        return Tidnr;
    }

    /**
     * Sets the value of the tidnr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTidnr(String value) {
        this.Tidnr = value;
    }

    /**
     * Gets the value of the submt property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSubmt() {
        return Submt;
    }

    /**
     * Sets the value of the submt property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSubmt(String value) {
        this.Submt = value;
    }

    /**
     * Gets the value of the gwldtO property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGwldtO() {
        return GwldtO;
    }

    /**
     * Sets the value of the gwldtO property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGwldtO(String value) {
        this.GwldtO = value;
    }

    /**
     * Gets the value of the gwlenO property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGwlenO() {
        return GwlenO;
    }

    /**
     * Sets the value of the gwlenO property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGwlenO(String value) {
        this.GwlenO = value;
    }

    /**
     * Gets the value of the mganrOut property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMganrOut() {
        return MganrOut;
    }

    /**
     * Sets the value of the mganrOut property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMganrOut(String value) {
        this.MganrOut = value;
    }

    /**
     * Gets the value of the wagetO property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWagetO() {
        return WagetO;
    }

    /**
     * Sets the value of the wagetO property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWagetO(String value) {
        this.WagetO = value;
    }

    /**
     * Gets the value of the gaerbO property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGaerbO() {
        return GaerbO;
    }

    /**
     * Sets the value of the gaerbO property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGaerbO(String value) {
        this.GaerbO = value;
    }

    /**
     * Gets the value of the gwldtI property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGwldtI() {
        return GwldtI;
    }

    /**
     * Sets the value of the gwldtI property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGwldtI(String value) {
        this.GwldtI = value;
    }

    /**
     * Gets the value of the gwlenI property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGwlenI() {
        return GwlenI;
    }

    /**
     * Sets the value of the gwlenI property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGwlenI(String value) {
        this.GwlenI = value;
    }

    /**
     * Gets the value of the mganrIn property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMganrIn() {
        return MganrIn;
    }

    /**
     * Sets the value of the mganrIn property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMganrIn(String value) {
        this.MganrIn = value;
    }

    /**
     * Gets the value of the wagetI property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getWagetI() {
        return WagetI;
    }

    /**
     * Sets the value of the wagetI property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setWagetI(String value) {
        this.WagetI = value;
    }

    /**
     * Gets the value of the gaerbI property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGaerbI() {
        return GaerbI;
    }

    /**
     * Sets the value of the gaerbI property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGaerbI(String value) {
        this.GaerbI = value;
    }

    /**
     * Gets the value of the idAplicacao property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdAplicacao() {
        return IdAplicacao;
    }

    /**
     * Sets the value of the idAplicacao property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdAplicacao(String value) {
        this.IdAplicacao = value;
    }

    /**
     * Gets the value of the desenhoPneu property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDesenhoPneu() {
        return DesenhoPneu;
    }

    /**
     * Sets the value of the desenhoPneu property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDesenhoPneu(String value) {
        this.DesenhoPneu = value;
    }

    /**
     * Gets the value of the dot property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDot() {
        return Dot;
    }

    /**
     * Sets the value of the dot property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDot(String value) {
        this.Dot = value;
    }

    /**
     * Gets the value of the idEstrutura property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdEstrutura() {
        return IdEstrutura;
    }

    /**
     * Sets the value of the idEstrutura property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdEstrutura(String value) {
        this.IdEstrutura = value;
    }

    /**
     * Gets the value of the eixo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEixo() {
        return Eixo;
    }

    /**
     * Sets the value of the eixo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEixo(String value) {
        this.Eixo = value;
    }

    /**
     * Gets the value of the numNota property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumNota() {
        return NumNota;
    }

    /**
     * Sets the value of the numNota property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumNota(String value) {
        this.NumNota = value;
    }

    /**
     * Gets the value of the idDimensao property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdDimensao() {
        return IdDimensao;
    }

    /**
     * Sets the value of the idDimensao property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdDimensao(String value) {
        this.IdDimensao = value;
    }

    /**
     * Gets the value of the posicao property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPosicao() {
        return Posicao;
    }

    /**
     * Sets the value of the posicao property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPosicao(String value) {
        this.Posicao = value;
    }

    /**
     * Gets the value of the durabilidade01 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDurabilidade01() {
        return Durabilidade01;
    }

    /**
     * Sets the value of the durabilidade01 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDurabilidade01(String value) {
        this.Durabilidade01 = value;
    }

    /**
     * Gets the value of the durabilidade02 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDurabilidade02() {
        return Durabilidade02;
    }

    /**
     * Sets the value of the durabilidade02 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDurabilidade02(String value) {
        this.Durabilidade02 = value;
    }

    /**
     * Gets the value of the durabilidade03 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDurabilidade03() {
        return Durabilidade03;
    }

    /**
     * Sets the value of the durabilidade03 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDurabilidade03(String value) {
        this.Durabilidade03 = value;
    }

    /**
     * Gets the value of the durabilidade04 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDurabilidade04() {
        return Durabilidade04;
    }

    /**
     * Sets the value of the durabilidade04 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDurabilidade04(String value) {
        this.Durabilidade04 = value;
    }

    /**
     * Gets the value of the durabilidade05 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDurabilidade05() {
        return Durabilidade05;
    }

    /**
     * Sets the value of the durabilidade05 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDurabilidade05(String value) {
        this.Durabilidade05 = value;
    }

    /**
     * Gets the value of the idDestino property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdDestino() {
        return IdDestino;
    }

    /**
     * Sets the value of the idDestino property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdDestino(String value) {
        this.IdDestino = value;
    }

    /**
     * Gets the value of the dtDesativ property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDtDesativ() {
        return DtDesativ;
    }

    /**
     * Sets the value of the dtDesativ property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDtDesativ(String value) {
        this.DtDesativ = value;
    }

    /**
     * Gets the value of the idCausa property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdCausa() {
        return IdCausa;
    }

    /**
     * Sets the value of the idCausa property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdCausa(String value) {
        this.IdCausa = value;
    }

    /**
     * Gets the value of the valorVenda property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getValorVenda() {
        return ValorVenda;
    }

    /**
     * Sets the value of the valorVenda property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setValorVenda(BigDecimal value) {
        this.ValorVenda = value;
    }

    /**
     * Gets the value of the idMotivo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdMotivo() {
        return IdMotivo;
    }

    /**
     * Sets the value of the idMotivo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdMotivo(String value) {
        this.IdMotivo = value;
    }

    /**
     * Gets the value of the posicaoSr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPosicaoSr() {
        return PosicaoSr;
    }

    /**
     * Sets the value of the posicaoSr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPosicaoSr(String value) {
        this.PosicaoSr = value;
    }

    /**
     * Gets the value of the qtdeEstepe property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQtdeEstepe() {
        return QtdeEstepe;
    }

    /**
     * Sets the value of the qtdeEstepe property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQtdeEstepe(String value) {
        this.QtdeEstepe = value;
    }

    /**
     * Gets the value of the tpEixo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTpEixo() {
        return TpEixo;
    }

    /**
     * Sets the value of the tpEixo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTpEixo(String value) {
        this.TpEixo = value;
    }

    /**
     * Gets the value of the qtdePneus property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQtdePneus() {
        return QtdePneus;
    }

    /**
     * Sets the value of the qtdePneus property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQtdePneus(String value) {
        this.QtdePneus = value;
    }

    /**
     * Gets the value of the tpEixo2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTpEixo2() {
        return TpEixo2;
    }

    /**
     * Sets the value of the tpEixo2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTpEixo2(String value) {
        this.TpEixo2 = value;
    }

    /**
     * Gets the value of the qtdePneus2 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQtdePneus2() {
        return QtdePneus2;
    }

    /**
     * Sets the value of the qtdePneus2 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQtdePneus2(String value) {
        this.QtdePneus2 = value;
    }

    /**
     * Gets the value of the tpEixo3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTpEixo3() {
        return TpEixo3;
    }

    /**
     * Sets the value of the tpEixo3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTpEixo3(String value) {
        this.TpEixo3 = value;
    }

    /**
     * Gets the value of the qtdePneus3 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQtdePneus3() {
        return QtdePneus3;
    }

    /**
     * Sets the value of the qtdePneus3 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQtdePneus3(String value) {
        this.QtdePneus3 = value;
    }

    /**
     * Gets the value of the tpEixo4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTpEixo4() {
        return TpEixo4;
    }

    /**
     * Sets the value of the tpEixo4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTpEixo4(String value) {
        this.TpEixo4 = value;
    }

    /**
     * Gets the value of the qtdePneus4 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQtdePneus4() {
        return QtdePneus4;
    }

    /**
     * Sets the value of the qtdePneus4 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQtdePneus4(String value) {
        this.QtdePneus4 = value;
    }

    /**
     * Gets the value of the tpEixo5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTpEixo5() {
        return TpEixo5;
    }

    /**
     * Sets the value of the tpEixo5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTpEixo5(String value) {
        this.TpEixo5 = value;
    }

    /**
     * Gets the value of the qtdePneus5 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQtdePneus5() {
        return QtdePneus5;
    }

    /**
     * Sets the value of the qtdePneus5 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQtdePneus5(String value) {
        this.QtdePneus5 = value;
    }

    /**
     * Gets the value of the tpEixo6 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTpEixo6() {
        return TpEixo6;
    }

    /**
     * Sets the value of the tpEixo6 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTpEixo6(String value) {
        this.TpEixo6 = value;
    }

    /**
     * Gets the value of the qtdePneus6 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getQtdePneus6() {
        return QtdePneus6;
    }

    /**
     * Sets the value of the qtdePneus6 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setQtdePneus6(String value) {
        this.QtdePneus6 = value;
    }

    /**
     * Gets the value of the eqassoc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEqassoc() {
        return Eqassoc;
    }

    /**
     * Sets the value of the eqassoc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEqassoc(String value) {
        this.Eqassoc = value;
    }

    /**
     * Gets the value of the vlequi property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getVlequi() {
        return Vlequi;
    }

    /**
     * Sets the value of the vlequi property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setVlequi(BigDecimal value) {
        this.Vlequi = value;
    }

    /**
     * Gets the value of the ptmed property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPtmed() {
        return Ptmed;
    }

    /**
     * Sets the value of the ptmed property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPtmed(String value) {
        this.Ptmed = value;
    }

    /**
     * Gets the value of the dsmin property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDsmin() {
        return Dsmin;
    }

    /**
     * Sets the value of the dsmin property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDsmin(String value) {
        this.Dsmin = value;
    }

    /**
     * Gets the value of the dtmed property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDtmed() {
        return Dtmed;
    }

    /**
     * Sets the value of the dtmed property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDtmed(String value) {
        this.Dtmed = value;
    }

    /**
     * Gets the value of the flgvd property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFlgvd() {
        return Flgvd;
    }

    /**
     * Sets the value of the flgvd property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFlgvd(String value) {
        this.Flgvd = value;
    }

    /**
     * Gets the value of the hodAtual property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHodAtual() {
        return HodAtual;
    }

    /**
     * Sets the value of the hodAtual property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHodAtual(String value) {
        this.HodAtual = value;
    }

    /**
     * Gets the value of the sulcoAtual01 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSulcoAtual01() {
        return SulcoAtual01;
    }

    /**
     * Sets the value of the sulcoAtual01 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSulcoAtual01(String value) {
        this.SulcoAtual01 = value;
    }

    /**
     * Gets the value of the sulcoAtual02 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSulcoAtual02() {
        return SulcoAtual02;
    }

    /**
     * Sets the value of the sulcoAtual02 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSulcoAtual02(String value) {
        this.SulcoAtual02 = value;
    }

    /**
     * Gets the value of the sulcoAtual03 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSulcoAtual03() {
        return SulcoAtual03;
    }

    /**
     * Sets the value of the sulcoAtual03 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSulcoAtual03(String value) {
        this.SulcoAtual03 = value;
    }

    /**
     * Gets the value of the sulcoAtual04 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSulcoAtual04() {
        return SulcoAtual04;
    }

    /**
     * Sets the value of the sulcoAtual04 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSulcoAtual04(String value) {
        this.SulcoAtual04 = value;
    }

    /**
     * Gets the value of the sulcoAtual05 property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSulcoAtual05() {
        return SulcoAtual05;
    }

    /**
     * Sets the value of the sulcoAtual05 property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSulcoAtual05(String value) {
        this.SulcoAtual05 = value;
    }

    /**
     * Gets the value of the calibragem property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCalibragem() {
        return Calibragem;
    }

    /**
     * Sets the value of the calibragem property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCalibragem(String value) {
        this.Calibragem = value;
    }

    /**
     * Gets the value of the sulcoPneuNovo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSulcoPneuNovo() {
        return SulcoPneuNovo;
    }

    /**
     * Sets the value of the sulcoPneuNovo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSulcoPneuNovo(String value) {
        this.SulcoPneuNovo = value;
    }

    /**
     * Gets the value of the idTrecap property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIdTrecap() {
        return IdTrecap;
    }

    /**
     * Sets the value of the idTrecap property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIdTrecap(String value) {
        this.IdTrecap = value;
    }

    /**
     * Gets the value of the systm property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSystm() {
        return Systm;
    }

    /**
     * Sets the value of the systm property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSystm(String value) {
        this.Systm = value;
    }

    /**
     * Gets the value of the equnr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEqunr() {
        return Equnr;
    }

    /**
     * Sets the value of the equnr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEqunr(String value) {
        this.Equnr = value;
    }

    /**
     * Gets the value of the matnr property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMatnr() {
        return Matnr;
    }

    /**
     * Sets the value of the matnr property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMatnr(String value) {
        this.Matnr = value;
    }

    /**
     * Gets the value of the loadWgt property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getLoadWgt() {
        return LoadWgt;
    }

    /**
     * Sets the value of the loadWgt property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setLoadWgt(String value) {
        this.LoadWgt = value;
    }

    /**
     * Gets the value of the expiryDate property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getExpiryDate() {
        return ExpiryDate;
    }

    /**
     * Sets the value of the expiryDate property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setExpiryDate(String value) {
        this.ExpiryDate = value;
    }

    /**
     * Gets the value of the fbveic property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFbveic() {
        return Fbveic;
    }

    /**
     * Sets the value of the fbveic property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFbveic(String value) {
        this.Fbveic = value;
    }

    /**
     * Gets the value of the numAxle property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getNumAxle() {
        return NumAxle;
    }

    /**
     * Sets the value of the numAxle property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setNumAxle(String value) {
        this.NumAxle = value;
    }

    /**
     * Gets the value of the corVeiculo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCorVeiculo() {
        return CorVeiculo;
    }

    /**
     * Sets the value of the corVeiculo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCorVeiculo(String value) {
        this.CorVeiculo = value;
    }

    /**
     * Gets the value of the cidadeVeiculo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCidadeVeiculo() {
        return CidadeVeiculo;
    }

    /**
     * Sets the value of the cidadeVeiculo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCidadeVeiculo(String value) {
        this.CidadeVeiculo = value;
    }

    /**
     * Gets the value of the rntrc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRntrc() {
        return Rntrc;
    }

    /**
     * Sets the value of the rntrc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRntrc(String value) {
        this.Rntrc = value;
    }

    /**
     * Gets the value of the dtEmisRntrc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDtEmisRntrc() {
        return DtEmisRntrc;
    }

    /**
     * Sets the value of the dtEmisRntrc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDtEmisRntrc(String value) {
        this.DtEmisRntrc = value;
    }

    /**
     * Gets the value of the dtVencRntrc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDtVencRntrc() {
        return DtVencRntrc;
    }

    /**
     * Sets the value of the dtVencRntrc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDtVencRntrc(String value) {
        this.DtVencRntrc = value;
    }

    /**
     * Gets the value of the chassisNum property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChassisNum() {
        return ChassisNum;
    }

    /**
     * Sets the value of the chassisNum property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChassisNum(String value) {
        this.ChassisNum = value;
    }

    /**
     * Gets the value of the chassiRemarcado property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getChassiRemarcado() {
        return ChassiRemarcado;
    }

    /**
     * Sets the value of the chassiRemarcado property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setChassiRemarcado(String value) {
        this.ChassiRemarcado = value;
    }

    /**
     * Gets the value of the dtValidAntt property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDtValidAntt() {
        return DtValidAntt;
    }

    /**
     * Sets the value of the dtValidAntt property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDtValidAntt(String value) {
        this.DtValidAntt = value;
    }

    /**
     * Gets the value of the rastreador property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getRastreador() {
        return Rastreador;
    }

    /**
     * Sets the value of the rastreador property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRastreador(Boolean value) {
        this.Rastreador = value;
    }

    /**
     * Gets the value of the tipoRastreador property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTipoRastreador() {
        return TipoRastreador;
    }

    /**
     * Sets the value of the tipoRastreador property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTipoRastreador(String value) {
        this.TipoRastreador = value;
    }

    /**
     * Gets the value of the licenciado property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getLicenciado() {
        return Licenciado;
    }

    /**
     * Sets the value of the licenciado property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setLicenciado(Boolean value) {
        this.Licenciado = value;
    }

    /**
     * Gets the value of the dtLicenciamento property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDtLicenciamento() {
        return DtLicenciamento;
    }

    /**
     * Sets the value of the dtLicenciamento property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDtLicenciamento(String value) {
        this.DtLicenciamento = value;
    }

    /**
     * Gets the value of the mmaaaaLicenciamento property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMmaaaaLicenciamento() {
        return MmaaaaLicenciamento;
    }

    /**
     * Sets the value of the mmaaaaLicenciamento property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMmaaaaLicenciamento(String value) {
        this.MmaaaaLicenciamento = value;
    }

    /**
     * Gets the value of the renavam property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getRenavam() {
        return Renavam;
    }

    /**
     * Sets the value of the renavam property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setRenavam(String value) {
        this.Renavam = value;
    }

    /**
     * Gets the value of the ufPlaca property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUfPlaca() {
        return UfPlaca;
    }

    /**
     * Sets the value of the ufPlaca property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUfPlaca(String value) {
        this.UfPlaca = value;
    }

    /**
     * Gets the value of the restricao property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getRestricao() {
        return Restricao;
    }

    /**
     * Sets the value of the restricao property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setRestricao(Boolean value) {
        this.Restricao = value;
    }

    /**
     * Gets the value of the motivo property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMotivo() {
        return Motivo;
    }

    /**
     * Sets the value of the motivo property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMotivo(String value) {
        this.Motivo = value;
    }

    /**
     * Gets the value of the tptrns property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTptrns() {
        return Tptrns;
    }

    /**
     * Sets the value of the tptrns property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTptrns(String value) {
        this.Tptrns = value;
    }

    /**
     * Gets the value of the grossWgt property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getGrossWgt() {
        return GrossWgt;
    }

    /**
     * Sets the value of the grossWgt property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setGrossWgt(BigDecimal value) {
        this.GrossWgt = value;
    }

    /**
     * Gets the value of the loadVol property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getLoadVol() {
        return LoadVol;
    }

    /**
     * Sets the value of the loadVol property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setLoadVol(BigDecimal value) {
        this.LoadVol = value;
    }

    /**
     * Gets the value of the loadHgt property.
     * 
     * @return
     *     possible object is
     *     {@link BigDecimal }
     *     
     */
    public BigDecimal getLoadHgt() {
        return LoadHgt;
    }

    /**
     * Sets the value of the loadHgt property.
     * 
     * @param value
     *     allowed object is
     *     {@link BigDecimal }
     *     
     */
    public void setLoadHgt(BigDecimal value) {
        this.LoadHgt = value;
    }

    /**
     * Gets the value of the flgprc property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getFlgprc() {
        return Flgprc;
    }

    /**
     * Sets the value of the flgprc property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setFlgprc(Boolean value) {
        this.Flgprc = value;
    }

    /**
     * Gets the value of the eqart property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getEqart() {
        return Eqart;
    }

    /**
     * Sets the value of the eqart property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setEqart(String value) {
        this.Eqart = value;
    }

    /**
     * Gets the value of the associac property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAssociac() {
        return Associac;
    }

    /**
     * Sets the value of the associac property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAssociac(String value) {
        this.Associac = value;
    }

    /**
     * Gets the value of the cdequip property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCdequip() {
        return Cdequip;
    }

    /**
     * Sets the value of the cdequip property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCdequip(String value) {
        this.Cdequip = value;
    }

    /**
     * Gets the value of the flsutl property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getFlsutl() {
        return Flsutl;
    }

    /**
     * Sets the value of the flsutl property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setFlsutl(Boolean value) {
        this.Flsutl = value;
    }

    /**
     * Gets the value of the vidaAtual property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getVidaAtual() {
        return VidaAtual;
    }

    /**
     * Sets the value of the vidaAtual property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setVidaAtual(String value) {
        this.VidaAtual = value;
    }

    /**
     * Gets the value of the ernam property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getErnam() {
        return Ernam;
    }

    /**
     * Sets the value of the ernam property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setErnam(String value) {
        this.Ernam = value;
    }

    /**
     * Gets the value of the aedat property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAedat() {
        return Aedat;
    }

    /**
     * Sets the value of the aedat property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAedat(String value) {
        this.Aedat = value;
    }

    /**
     * Gets the value of the hrmod property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHrmod() {
        return Hrmod;
    }

    /**
     * Sets the value of the hrmod property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHrmod(String value) {
        this.Hrmod = value;
    }

    /**
     * Gets the value of the delrg property.
     * 
     * @return
     *     possible object is
     *     {@link Boolean }
     *     
     */
    public Boolean getDelrg() {
        return Delrg;
    }

    /**
     * Sets the value of the delrg property.
     * 
     * @param value
     *     allowed object is
     *     {@link Boolean }
     *     
     */
    public void setDelrg(Boolean value) {
        this.Delrg = value;
    }

    /**
     * Gets the value of the uname property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUname() {
        return Uname;
    }

    /**
     * Sets the value of the uname property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUname(String value) {
        this.Uname = value;
    }

    /**
     * Gets the value of the uzeit property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUzeit() {
        return Uzeit;
    }

    /**
     * Sets the value of the uzeit property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUzeit(String value) {
        this.Uzeit = value;
    }

    /**
     * Gets the value of the datum property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getDatum() {
        return Datum;
    }

    /**
     * Sets the value of the datum property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setDatum(String value) {
        this.Datum = value;
    }

    /**
     * Gets the value of the pc property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getPc() {
        return Pc;
    }

    /**
     * Sets the value of the pc property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setPc(String value) {
        this.Pc = value;
    }

}
