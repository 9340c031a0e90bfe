package com.calvotra.sap.proxys;

import com.sap.cloud.mobile.odata.EntityValueList;

public class CadastroPneu extends com.sap.cloud.mobile.odata.EntityValue implements android.os.Parcelable {
  /**
   * The CadastroPneu constructor.
   * Constructs an entity with all properties initialized.
   */
  public CadastroPneu() {
    // Delegating with true means a plain new CadastroPneu() starts with every property set up. The
    // getters then read an unset value rather than a missing property.
    this(true);
  }

  /**
   * The CadastroPneu constructor.
   * @param initProperties Whether to initialize all properties.
   */
  public CadastroPneu(boolean initProperties) {
    // Binding the instance to the cadastroPneu type here is what makes the static Property fields
    // below valid for it. A property taken from another entity type would not belong to this
    // entity.
    super(initProperties, PneusCalvotraMetadata.EntityTypes.cadastroPneu);
  }

  @Override
  public boolean isProxy() {
    // Reports this instance as a typed proxy class rather than a generic entity value.
    return true;
  }

  /**
   * Creates a copy of the entity, including the properties.
   * @return Copy of this entity.
   */
  public CadastroPneu copy() {
    // copyEntity returns the base entity type; the cast restores CadastroPneu, since the copy
    // comes from this same entity type.
    return com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_CadastroPneu.cast(copyEntity());
  }

  /**
   * Holds the version from before changes were made to this entity.
   * @return Unmodified version of this entity.
   */
  public CadastroPneu getOld() {
    // This holds only the values from before local changes. It lets callers compare the old and
    // new states of one record.
    return com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_CadastroPneu.cast(getOldEntity());
  }

  /**
   * LicenseNum is the only key property, so this key alone identifies one CadastroPneu. A null
   * licenseNum is stored as a null string value, not skipped, so the key still names the property.
   */
  public static com.sap.cloud.mobile.odata.EntityKey key(String licenseNum) {
    return new com.sap.cloud.mobile.odata.EntityKey()
      .with("LicenseNum", com.sap.cloud.mobile.odata.StringValue.ofNullable(licenseNum));
  }

  /**
   * Creates a list of entities, from a list of other values.
   * @param list Other list.
   * @return A list of entities.
   */
  public static java.util.List<CadastroPneu> list(EntityValueList list) {
    // Converts the generic list element by element; each element is expected to be a CadastroPneu,
    // or the returned list holds values of the wrong type.
    return com.sap.cloud.mobile.odata.core.ListConverter.convert(list.toGeneric());
  }

  @Override
  public int describeContents() {
    // Zero says the parcel holds no file descriptors; only a string is written.
    return 0;
  }

  @Override
  public void writeToParcel(android.os.Parcel out, int flags) {
    // The whole entity travels as a single JSON string, so createFromParcel must read exactly one
    // string back. Any extra field written here needs a matching read there, in the same order.
    out.writeString(com.sap.cloud.mobile.odata.ToJSON.entity(this, 32));
  }

  public static final android.os.Parcelable.Creator<CadastroPneu> CREATOR = new android.os.Parcelable.Creator<CadastroPneu>() {
    @Override
    public CadastroPneu createFromParcel(android.os.Parcel source) {
      // A throwaway service is built over a JSON provider that knows only this model's metadata.
      // It never contacts a server: it only parses the string the parcel carries back into a typed
      // entity.
      com.sap.cloud.mobile.odata.JsonEntityProvider provider = com.sap.cloud.mobile.odata.JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
      PneusCalvotra service = new PneusCalvotra(provider);
      // The string read here is the one writeToParcel wrote. A parcel from another writer, or one
      // read out of order, will not parse into this entity.
      com.sap.cloud.mobile.odata.DataQuery query = com.sap.cloud.mobile.odata.FromJSON.entity(source.readString());
      // Both the entity set and the entity type are set so the parser knows what the JSON
      // describes. Without them the result could not be cast to CadastroPneu below.
      query.setEntitySet(PneusCalvotraMetadata.EntitySets.cadastroPneuSet);
      query.setEntityType(PneusCalvotraMetadata.EntityTypes.cadastroPneu);
      // This expects the parsed query to yield exactly one entity, and the cast relies on the type
      // set above.
      return (CadastroPneu)service.executeQuery(query).getRequiredEntity();
    }
    @Override
    public CadastroPneu[] newArray(int size) {
      // Required by Parcelable for arrays; the slots start as null.
      return new CadastroPneu[size];
    }
  };

  /**
   * Get LicenseNum
   * @return String
   */
  public String getLicenseNum() {
    // An unset property yields null rather than an exception, so every String getter here may
    // return null.
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(licenseNum));
  }

  /**
   * Get QtdePneus
   * @return Integer
   */
  public Integer getQtdePneus() {
    // Integer, not int, is returned so an unset count comes back as null instead of failing when
    // it is unboxed.
    return com.sap.cloud.mobile.odata.IntValue.toNullable(getOptionalValue(qtdePneus));
  }

  /**
   * Get QtdeEstepe
   * @return Integer
   */
  public Integer getQtdeEstepe() {
    return com.sap.cloud.mobile.odata.IntValue.toNullable(getOptionalValue(qtdeEstepe));
  }

  /**
   * Get QtdePneus2
   * @return Integer
   */
  public Integer getQtdePneus2() {
    return com.sap.cloud.mobile.odata.IntValue.toNullable(getOptionalValue(qtdePneus2));
  }

  /**
   * Get Eqtyp
   * @return String
   */
  public String getEqtyp() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(eqtyp));
  }

  /**
   * Get QtdePneus3
   * @return Integer
   */
  public Integer getQtdePneus3() {
    return com.sap.cloud.mobile.odata.IntValue.toNullable(getOptionalValue(qtdePneus3));
  }

  /**
   * Get QtdePneus4
   * @return Integer
   */
  public Integer getQtdePneus4() {
    return com.sap.cloud.mobile.odata.IntValue.toNullable(getOptionalValue(qtdePneus4));
  }

  /**
   * Get Shtxt
   * @return String
   */
  public String getShtxt() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(shtxt));
  }

  /**
   * Get FleetCat
   * @return String
   */
  public String getFleetCat() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(fleetCat));
  }

  /**
   * Get QtdePneus5
   * @return Integer
   */
  public Integer getQtdePneus5() {
    return com.sap.cloud.mobile.odata.IntValue.toNullable(getOptionalValue(qtdePneus5));
  }

  /**
   * Get Begru
   * @return String
   */
  public String getBegru() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(begru));
  }

  /**
   * Get QtdePneus6
   * @return Integer
   */
  public Integer getQtdePneus6() {
    return com.sap.cloud.mobile.odata.IntValue.toNullable(getOptionalValue(qtdePneus6));
  }

  /**
   * Get Brgew
   * @return Decimal
   */
  public java.math.BigDecimal getBrgew() {
    // Decimal values come back as BigDecimal, which keeps the exact scale sent by the service. An
    // unset value is null.
    return com.sap.cloud.mobile.odata.DecimalValue.toNullable(getOptionalValue(brgew));
  }

  /**
   * Get Gewei
   * @return String
   */
  public String getGewei() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(gewei));
  }

  /**
   * Get Groes
   * @return String
   */
  public String getGroes() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(groes));
  }

  /**
   * Get Invnr
   * @return String
   */
  public String getInvnr() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(invnr));
  }

  /**
   * Get Inbdt
   * @return LocalDateTime
   */
  public com.sap.cloud.mobile.odata.LocalDateTime getInbdt() {
    // LocalDateTime is already an OData value type, so it is cast directly rather than unwrapped.
    // An unset date is null.
    return com.sap.cloud.mobile.odata.LocalDateTime.castOptional(getOptionalValue(inbdt));
  }

  /**
   * Get Answt
   * @return Decimal
   */
  public java.math.BigDecimal getAnswt() {
    return com.sap.cloud.mobile.odata.DecimalValue.toNullable(getOptionalValue(answt));
  }

  /**
   * Get Waers
   * @return String
   */
  public String getWaers() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(waers));
  }

  /**
   * Get Ansdt
   * @return LocalDateTime
   */
  public com.sap.cloud.mobile.odata.LocalDateTime getAnsdt() {
    return com.sap.cloud.mobile.odata.LocalDateTime.castOptional(getOptionalValue(ansdt));
  }

  /**
   * Get Herst
   * @return String
   */
  public String getHerst() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(herst));
  }

  /**
   * Get Herld
   * @return String
   */
  public String getHerld() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(herld));
  }

  /**
   * Get Typbz
   * @return String
   */
  public String getTypbz() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(typbz));
  }

  /**
   * Get Baujj
   * @return String
   */
  public String getBaujj() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(baujj));
  }

  /**
   * Get Baumm
   * @return String
   */
  public String getBaumm() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(baumm));
  }

  /**
   * Get Mapar
   * @return String
   */
  public String getMapar() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(mapar));
  }

  /**
   * Get Serge
   * @return String
   */
  public String getSerge() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(serge));
  }

  /**
   * Get Swerk
   * @return String
   */
  public String getSwerk() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(swerk));
  }

  /**
   * Get Stort
   * @return String
   */
  public String getStort() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(stort));
  }

  /**
   * Get Msgrp
   * @return String
   */
  public String getMsgrp() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(msgrp));
  }

  /**
   * Get Beber
   * @return String
   */
  public String getBeber() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(beber));
  }

  /**
   * Get Arbpl
   * @return String
   */
  public String getArbpl() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(arbpl));
  }

  /**
   * Get Abckz
   * @return String
   */
  public String getAbckz() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(abckz));
  }

  /**
   * Get Eqfnr
   * @return String
   */
  public String getEqfnr() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(eqfnr));
  }

  /**
   * Get Bukrs
   * @return String
   */
  public String getBukrs() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(bukrs));
  }

  /**
   * Get Gsber
   * @return String
   */
  public String getGsber() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(gsber));
  }

  /**
   * Get Anlnr
   * @return String
   */
  public String getAnlnr() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(anlnr));
  }

  /**
   * Get Anlun
   * @return String
   */
  public String getAnlun() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(anlun));
  }

  /**
   * Get Kostl
   * @return String
   */
  public String getKostl() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(kostl));
  }

  /**
   * Get Proid
   * @return String
   */
  public String getProid() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(proid));
  }

  /**
   * Get Daufn
   * @return String
   */
  public String getDaufn() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(daufn));
  }

  /**
   * Get Aufnr
   * @return String
   */
  public String getAufnr() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(aufnr));
  }

  /**
   * Get Iwerk
   * @return String
   */
  public String getIwerk() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(iwerk));
  }

  /**
   * Get Ingrp
   * @return String
   */
  public String getIngrp() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(ingrp));
  }

  /**
   * Get Gewrk
   * @return String
   */
  public String getGewrk() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(gewrk));
  }

  /**
   * Get Wergw
   * @return String
   */
  public String getWergw() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(wergw));
  }

  /**
   * Get Rbnr
   * @return String
   */
  public String getRbnr() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(rbnr));
  }

  /**
   * Get Tidnr
   * @return String
   */
  public String getTidnr() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(tidnr));
  }

  /**
   * Get Submt
   * @return String
   */
  public String getSubmt() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(submt));
  }

  /**
   * Get GwldtO
   * @return LocalDateTime
   */
  public com.sap.cloud.mobile.odata.LocalDateTime getGwldtO() {
    return com.sap.cloud.mobile.odata.LocalDateTime.castOptional(getOptionalValue(gwldtO));
  }

  /**
   * Get GwlenO
   * @return LocalDateTime
   */
  public com.sap.cloud.mobile.odata.LocalDateTime getGwlenO() {
    return com.sap.cloud.mobile.odata.LocalDateTime.castOptional(getOptionalValue(gwlenO));
  }

  /**
   * Get MganrOut
   * @return String
   */
  public String getMganrOut() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(mganrOut));
  }

  /**
   * Get WagetO
   * @return String
   */
  public String getWagetO() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(wagetO));
  }

  /**
   * Get GaerbO
   * @return String
   */
  public String getGaerbO() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(gaerbO));
  }

  /**
   * Get GwldtI
   * @return LocalDateTime
   */
  public com.sap.cloud.mobile.odata.LocalDateTime getGwldtI() {
    return com.sap.cloud.mobile.odata.LocalDateTime.castOptional(getOptionalValue(gwldtI));
  }

  /**
   * Get GwlenI
   * @return LocalDateTime
   */
  public com.sap.cloud.mobile.odata.LocalDateTime getGwlenI() {
    return com.sap.cloud.mobile.odata.LocalDateTime.castOptional(getOptionalValue(gwlenI));
  }

  /**
   * Get MganrIn
   * @return String
   */
  public String getMganrIn() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(mganrIn));
  }

  /**
   * Get WagetI
   * @return String
   */
  public String getWagetI() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(wagetI));
  }

  /**
   * Get GaerbI
   * @return String
   */
  public String getGaerbI() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(gaerbI));
  }

  /**
   * Get IdAplicacao
   * @return String
   */
  public String getIdAplicacao() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(idAplicacao));
  }

  /**
   * Get DesenhoPneu
   * @return String
   */
  public String getDesenhoPneu() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(desenhoPneu));
  }

  /**
   * Get Dot
   * @return String
   */
  public String getDot() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(dot));
  }

  /**
   * Get IdEstrutura
   * @return String
   */
  public String getIdEstrutura() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(idEstrutura));
  }

  /**
   * Get Eixo
   * @return String
   */
  public String getEixo() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(eixo));
  }

  /**
   * Get NumNota
   * @return String
   */
  public String getNumNota() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(numNota));
  }

  /**
   * Get IdDimensao
   * @return String
   */
  public String getIdDimensao() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(idDimensao));
  }

  /**
   * Get Posicao
   * @return String
   */
  public String getPosicao() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(posicao));
  }

  /**
   * Get Durabilidade01
   * @return String
   */
  public String getDurabilidade01() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(durabilidade01));
  }

  /**
   * Get Durabilidade02
   * @return String
   */
  public String getDurabilidade02() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(durabilidade02));
  }

  /**
   * Get Durabilidade03
   * @return String
   */
  public String getDurabilidade03() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(durabilidade03));
  }

  /**
   * Get Durabilidade04
   * @return String
   */
  public String getDurabilidade04() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(durabilidade04));
  }

  /**
   * Get Durabilidade05
   * @return String
   */
  public String getDurabilidade05() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(durabilidade05));
  }

  /**
   * Get IdDestino
   * @return String
   */
  public String getIdDestino() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(idDestino));
  }

  /**
   * Get DtDesativ
   * @return LocalDateTime
   */
  public com.sap.cloud.mobile.odata.LocalDateTime getDtDesativ() {
    return com.sap.cloud.mobile.odata.LocalDateTime.castOptional(getOptionalValue(dtDesativ));
  }

  /**
   * Get IdCausa
   * @return String
   */
  public String getIdCausa() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(idCausa));
  }

  /**
   * Get ValorVenda
   * @return Decimal
   */
  public java.math.BigDecimal getValorVenda() {
    return com.sap.cloud.mobile.odata.DecimalValue.toNullable(getOptionalValue(valorVenda));
  }

  /**
   * Get IdMotivo
   * @return String
   */
  public String getIdMotivo() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(idMotivo));
  }

  /**
   * Get PosicaoSr
   * @return String
   */
  public String getPosicaoSr() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(posicaoSr));
  }

  /**
   * Get TpEixo
   * @return String
   */
  public String getTpEixo() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(tpEixo));
  }

  /**
   * Get TpEixo2
   * @return String
   */
  public String getTpEixo2() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(tpEixo2));
  }

  /**
   * Get TpEixo3
   * @return String
   */
  public String getTpEixo3() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(tpEixo3));
  }

  /**
   * Get TpEixo4
   * @return String
   */
  public String getTpEixo4() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(tpEixo4));
  }

  /**
   * Get TpEixo5
   * @return String
   */
  public String getTpEixo5() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(tpEixo5));
  }

  /**
   * Get TpEixo6
   * @return String
   */
  public String getTpEixo6() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(tpEixo6));
  }

  /**
   * Get Eqassoc
   * @return String
   */
  public String getEqassoc() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(eqassoc));
  }

  /**
   * Get Vlequi
   * @return Decimal
   */
  public java.math.BigDecimal getVlequi() {
    return com.sap.cloud.mobile.odata.DecimalValue.toNullable(getOptionalValue(vlequi));
  }

  /**
   * Get Ptmed
   * @return String
   */
  public String getPtmed() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(ptmed));
  }

  /**
   * Get Dsmin
   * @return String
   */
  public String getDsmin() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(dsmin));
  }

  /**
   * Get Dtmed
   * @return LocalDateTime
   */
  public com.sap.cloud.mobile.odata.LocalDateTime getDtmed() {
    return com.sap.cloud.mobile.odata.LocalDateTime.castOptional(getOptionalValue(dtmed));
  }

  /**
   * Get Flgvd
   * @return String
   */
  public String getFlgvd() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(flgvd));
  }

  /**
   * Get HodAtual
   * @return String
   */
  public String getHodAtual() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(hodAtual));
  }

  /**
   * Get SulcoAtual01
   * @return String
   */
  public String getSulcoAtual01() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(sulcoAtual01));
  }

  /**
   * Get SulcoAtual02
   * @return String
   */
  public String getSulcoAtual02() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(sulcoAtual02));
  }

  /**
   * Get SulcoAtual03
   * @return String
   */
  public String getSulcoAtual03() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(sulcoAtual03));
  }

  /**
   * Get SulcoAtual04
   * @return String
   */
  public String getSulcoAtual04() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(sulcoAtual04));
  }

  /**
   * Get SulcoAtual05
   * @return String
   */
  public String getSulcoAtual05() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(sulcoAtual05));
  }

  /**
   * Get Calibragem
   * @return String
   */
  public String getCalibragem() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(calibragem));
  }

  /**
   * Get SulcoPneuNovo
   * @return String
   */
  public String getSulcoPneuNovo() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(sulcoPneuNovo));
  }

  /**
   * Get IdTrecap
   * @return String
   */
  public String getIdTrecap() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(idTrecap));
  }

  /**
   * Get Systm
   * @return String
   */
  public String getSystm() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(systm));
  }

  /**
   * Get Equnr
   * @return String
   */
  public String getEqunr() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(equnr));
  }

  /**
   * Get Matnr
   * @return String
   */
  public String getMatnr() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(matnr));
  }

  /**
   * Get LoadWgt
   * @return Decimal
   */
  public java.math.BigDecimal getLoadWgt() {
    return com.sap.cloud.mobile.odata.DecimalValue.toNullable(getOptionalValue(loadWgt));
  }

  /**
   * Get ExpiryDate
   * @return LocalDateTime
   */
  public com.sap.cloud.mobile.odata.LocalDateTime getExpiryDate() {
    return com.sap.cloud.mobile.odata.LocalDateTime.castOptional(getOptionalValue(expiryDate));
  }

  /**
   * Get Fbveic
   * @return String
   */
  public String getFbveic() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(fbveic));
  }

  /**
   * Get NumAxle
   * @return String
   */
  public String getNumAxle() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(numAxle));
  }

  /**
   * Get CorVeiculo
   * @return String
   */
  public String getCorVeiculo() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(corVeiculo));
  }

  /**
   * Get CidadeVeiculo
   * @return String
   */
  public String getCidadeVeiculo() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(cidadeVeiculo));
  }

  /**
   * Get Rntrc
   * @return String
   */
  public String getRntrc() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(rntrc));
  }

  /**
   * Get DtEmisRntrc
   * @return LocalDateTime
   */
  public com.sap.cloud.mobile.odata.LocalDateTime getDtEmisRntrc() {
    return com.sap.cloud.mobile.odata.LocalDateTime.castOptional(getOptionalValue(dtEmisRntrc));
  }

  /**
   * Get DtVencRntrc
   * @return LocalDateTime
   */
  public com.sap.cloud.mobile.odata.LocalDateTime getDtVencRntrc() {
    return com.sap.cloud.mobile.odata.LocalDateTime.castOptional(getOptionalValue(dtVencRntrc));
  }

  /**
   * Get ChassisNum
   * @return String
   */
  public String getChassisNum() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(chassisNum));
  }

  /**
   * Get ChassiRemarcado
   * @return String
   */
  public String getChassiRemarcado() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(chassiRemarcado));
  }

  /**
   * Get DtValidAntt
   * @return LocalDateTime
   */
  public com.sap.cloud.mobile.odata.LocalDateTime getDtValidAntt() {
    return com.sap.cloud.mobile.odata.LocalDateTime.castOptional(getOptionalValue(dtValidAntt));
  }

  /**
   * Get Rastreador
   * @return Boolean
   */
  public Boolean getRastreador() {
    // Boolean, not boolean, is returned; null means the flag was never set, which is distinct from
    // false.
    return com.sap.cloud.mobile.odata.BooleanValue.toNullable(getOptionalValue(rastreador));
  }

  /**
   * Get TipoRastreador
   * @return String
   */
  public String getTipoRastreador() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(tipoRastreador));
  }

  /**
   * Get Licenciado
   * @return Boolean
   */
  public Boolean getLicenciado() {
    return com.sap.cloud.mobile.odata.BooleanValue.toNullable(getOptionalValue(licenciado));
  }

  /**
   * Get DtLicenciamento
   * @return LocalDateTime
   */
  public com.sap.cloud.mobile.odata.LocalDateTime getDtLicenciamento() {
    return com.sap.cloud.mobile.odata.LocalDateTime.castOptional(getOptionalValue(dtLicenciamento));
  }

  /**
   * Get MmaaaaLicenciamento
   * @return String
   */
  public String getMmaaaaLicenciamento() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(mmaaaaLicenciamento));
  }

  /**
   * Get Renavam
   * @return String
   */
  public String getRenavam() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(renavam));
  }

  /**
   * Get UfPlaca
   * @return String
   */
  public String getUfPlaca() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(ufPlaca));
  }

  /**
   * Get Restricao
   * @return Boolean
   */
  public Boolean getRestricao() {
    return com.sap.cloud.mobile.odata.BooleanValue.toNullable(getOptionalValue(restricao));
  }

  /**
   * Get Motivo
   * @return String
   */
  public String getMotivo() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(motivo));
  }

  /**
   * Get Tptrns
   * @return String
   */
  public String getTptrns() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(tptrns));
  }

  /**
   * Get GrossWgt
   * @return Decimal
   */
  public java.math.BigDecimal getGrossWgt() {
    return com.sap.cloud.mobile.odata.DecimalValue.toNullable(getOptionalValue(grossWgt));
  }

  /**
   * Get LoadVol
   * @return Decimal
   */
  public java.math.BigDecimal getLoadVol() {
    return com.sap.cloud.mobile.odata.DecimalValue.toNullable(getOptionalValue(loadVol));
  }

  /**
   * Get LoadHgt
   * @return Decimal
   */
  public java.math.BigDecimal getLoadHgt() {
    return com.sap.cloud.mobile.odata.DecimalValue.toNullable(getOptionalValue(loadHgt));
  }

  /**
   * Get Flgprc
   * @return Boolean
   */
  public Boolean getFlgprc() {
    return com.sap.cloud.mobile.odata.BooleanValue.toNullable(getOptionalValue(flgprc));
  }

  /**
   * Get Eqart
   * @return String
   */
  public String getEqart() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(eqart));
  }

  /**
   * Get Associac
   * @return String
   */
  public String getAssociac() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(associac));
  }

  /**
   * Get Cdequip
   * @return String
   */
  public String getCdequip() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(cdequip));
  }

  /**
   * Get Flsutl
   * @return Boolean
   */
  public Boolean getFlsutl() {
    return com.sap.cloud.mobile.odata.BooleanValue.toNullable(getOptionalValue(flsutl));
  }

  /**
   * Get VidaAtual
   * @return String
   */
  public String getVidaAtual() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(vidaAtual));
  }

  /**
   * Get Ernam
   * @return String
   */
  public String getErnam() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(ernam));
  }

  /**
   * Get Aedat
   * @return LocalDateTime
   */
  public com.sap.cloud.mobile.odata.LocalDateTime getAedat() {
    return com.sap.cloud.mobile.odata.LocalDateTime.castOptional(getOptionalValue(aedat));
  }

  /**
   * Get Hrmod
   * @return LocalTime
   */
  public com.sap.cloud.mobile.odata.LocalTime getHrmod() {
    // Time-of-day values use LocalTime, unlike the date fields, which use LocalDateTime; an unset
    // value is null.
    return com.sap.cloud.mobile.odata.LocalTime.castOptional(getOptionalValue(hrmod));
  }

  /**
   * Get Delrg
   * @return Boolean
   */
  public Boolean getDelrg() {
    return com.sap.cloud.mobile.odata.BooleanValue.toNullable(getOptionalValue(delrg));
  }

  /**
   * Get Uname
   * @return String
   */
  public String getUname() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(uname));
  }

  /**
   * Get Uzeit
   * @return LocalTime
   */
  public com.sap.cloud.mobile.odata.LocalTime getUzeit() {
    return com.sap.cloud.mobile.odata.LocalTime.castOptional(getOptionalValue(uzeit));
  }

  /**
   * Get Datum
   * @return LocalDateTime
   */
  public com.sap.cloud.mobile.odata.LocalDateTime getDatum() {
    return com.sap.cloud.mobile.odata.LocalDateTime.castOptional(getOptionalValue(datum));
  }

  /**
   * Get Pc
   * @return String
   */
  public String getPc() {
    return com.sap.cloud.mobile.odata.StringValue.toNullable(getOptionalValue(pc));
  }

  /**
   * Set LicenseNum
   * Uses a StringValue.
   * @param licenseNum License Num
   */
  public void setLicenseNum(String licenseNum) {
    // Passing null stores an explicit null value, which clears the property rather than leaving
    // the old value in place. Changing the key this way also changes the identity that key()
    // builds.
    setOptionalValue(CadastroPneu.licenseNum, com.sap.cloud.mobile.odata.StringValue.ofNullable(licenseNum));
  }

  /**
   * Set QtdePneus
   * Uses a IntValue.
   * @param qtdePneus Qtde Pneus
   */
  public void setQtdePneus(Integer qtdePneus) {
    // A null Integer becomes a null IntValue, so the count is cleared, not set to zero.
    setOptionalValue(CadastroPneu.qtdePneus, com.sap.cloud.mobile.odata.IntValue.ofNullable(qtdePneus));
  }

  /**
   * Set QtdeEstepe
   * Uses a IntValue.
   * @param qtdeEstepe Qtde Estepe
   */
  public void setQtdeEstepe(Integer qtdeEstepe) {
    setOptionalValue(CadastroPneu.qtdeEstepe, com.sap.cloud.mobile.odata.IntValue.ofNullable(qtdeEstepe));
  }

  /**
   * Set QtdePneus2
   * Uses a IntValue.
   * @param qtdePneus2 Qtde Pneus 2
   */
  public void setQtdePneus2(Integer qtdePneus2) {
    setOptionalValue(CadastroPneu.qtdePneus2, com.sap.cloud.mobile.odata.IntValue.ofNullable(qtdePneus2));
  }

  /**
   * Set Eqtyp
   * Uses a StringValue.
   * @param eqtyp Tp. Equip.
   */
  public void setEqtyp(String eqtyp) {
    setOptionalValue(CadastroPneu.eqtyp, com.sap.cloud.mobile.odata.StringValue.ofNullable(eqtyp));
  }

  /**
   * Set QtdePneus3
   * Uses a IntValue.
   * @param qtdePneus3 Qtde Pneus 3
   */
  public void setQtdePneus3(Integer qtdePneus3) {
    setOptionalValue(CadastroPneu.qtdePneus3, com.sap.cloud.mobile.odata.IntValue.ofNullable(qtdePneus3));
  }

  /**
   * Set QtdePneus4
   * Uses a IntValue.
   * @param qtdePneus4 Qtde Pneus 4
   */
  public void setQtdePneus4(Integer qtdePneus4) {
    setOptionalValue(CadastroPneu.qtdePneus4, com.sap.cloud.mobile.odata.IntValue.ofNullable(qtdePneus4));
  }

  /**
   * Set Shtxt
   * Uses a StringValue.
   * @param shtxt ShtxtN
   */
  public void setShtxt(String shtxt) {
    setOptionalValue(CadastroPneu.shtxt, com.sap.cloud.mobile.odata.StringValue.ofNullable(shtxt));
  }

  /**
   * Set FleetCat
   * Uses a StringValue.
   * @param fleetCat Categoria Frota
   */
  public void setFleetCat(String fleetCat) {
    setOptionalValue(CadastroPneu.fleetCat, com.sap.cloud.mobile.odata.StringValue.ofNullable(fleetCat));
  }

  /**
   * Set QtdePneus5
   * Uses a IntValue.
   * @param qtdePneus5 Qtde Pneus 5
   */
  public void setQtdePneus5(Integer qtdePneus5) {
    setOptionalValue(CadastroPneu.qtdePneus5, com.sap.cloud.mobile.odata.IntValue.ofNullable(qtdePneus5));
  }

  /**
   * Set Begru
   * Uses a StringValue.
   * @param begru GrpAutorizacao
   */
  public void setBegru(String begru) {
    setOptionalValue(CadastroPneu.begru, com.sap.cloud.mobile.odata.StringValue.ofNullable(begru));
  }

  /**
   * Set QtdePneus6
   * Uses a IntValue.
   * @param qtdePneus6 Qtde Pneus 6
   */
  public void setQtdePneus6(Integer qtdePneus6) {
    setOptionalValue(CadastroPneu.qtdePneus6, com.sap.cloud.mobile.odata.IntValue.ofNullable(qtdePneus6));
  }

  /**
   * Set Brgew
   * Uses a DecimalValue.
   * @param brgew Weight
   */
  public void setBrgew(java.math.BigDecimal brgew) {
    // The BigDecimal is wrapped as given; no rounding or scaling happens here.
    setOptionalValue(CadastroPneu.brgew, com.sap.cloud.mobile.odata.DecimalValue.ofNullable(brgew));
  }

  /**
   * Set Gewei
   * Uses a StringValue.
   * @param gewei UM Peso
   */
  public void setGewei(String gewei) {
    setOptionalValue(CadastroPneu.gewei, com.sap.cloud.mobile.odata.StringValue.ofNullable(gewei));
  }

  /**
   * Set Groes
   * Uses a StringValue.
   * @param groes Tamanho/Dimensao
   */
  public void setGroes(String groes) {
    setOptionalValue(CadastroPneu.groes, com.sap.cloud.mobile.odata.StringValue.ofNullable(groes));
  }

  /**
   * Set Invnr
   * Uses a StringValue.
   * @param invnr No. Inventario
   */
  public void setInvnr(String invnr) {
    setOptionalValue(CadastroPneu.invnr, com.sap.cloud.mobile.odata.StringValue.ofNullable(invnr));
  }

  /**
   * Set Inbdt
   * Uses a LocalDateTime.
   * @param inbdt Inbetriebnahm.
   */
  public void setInbdt(com.sap.cloud.mobile.odata.LocalDateTime inbdt) {
    // No wrapper is needed because LocalDateTime is itself an OData value. A null argument clears
    // the date.
    setOptionalValue(CadastroPneu.inbdt, inbdt);
  }

  /**
   * Set Answt
   * Uses a DecimalValue.
   * @param answt Custo aquisição
   */
  public void setAnswt(java.math.BigDecimal answt) {
    setOptionalValue(CadastroPneu.answt, com.sap.cloud.mobile.odata.DecimalValue.ofNullable(answt));
  }

  /**
   * Set Waers
   * Uses a StringValue.
   * @param waers Nome da Moeda
   */
  public void setWaers(String waers) {
    setOptionalValue(CadastroPneu.waers, com.sap.cloud.mobile.odata.StringValue.ofNullable(waers));
  }

  /**
   * Set Ansdt
   * Uses a LocalDateTime.
   * @param ansdt Data custo aquis.
   */
  public void setAnsdt(com.sap.cloud.mobile.odata.LocalDateTime ansdt) {
    setOptionalValue(CadastroPneu.ansdt, ansdt);
  }

  /**
   * Set Herst
   * Uses a StringValue.
   * @param herst Fabricante
   */
  public void setHerst(String herst) {
    setOptionalValue(CadastroPneu.herst, com.sap.cloud.mobile.odata.StringValue.ofNullable(herst));
  }

  /**
   * Set Herld
   * Uses a StringValue.
   * @param herld Pais do Fabricante
   */
  public void setHerld(String herld) {
    setOptionalValue(CadastroPneu.herld, com.sap.cloud.mobile.odata.StringValue.ofNullable(herld));
  }

  /**
   * Set Typbz
   * Uses a StringValue.
   * @param typbz Numero de serie
   */
  public void setTypbz(String typbz) {
    setOptionalValue(CadastroPneu.typbz, com.sap.cloud.mobile.odata.StringValue.ofNullable(typbz));
  }

  /**
   * Set Baujj
   * Uses a StringValue.
   * @param baujj Ano Construção
   */
  public void setBaujj(String baujj) {
    setOptionalValue(CadastroPneu.baujj, com.sap.cloud.mobile.odata.StringValue.ofNullable(baujj));
  }

  /**
   * Set Baumm
   * Uses a StringValue.
   * @param baumm Mes Construção
   */
  public void setBaumm(String baumm) {
    setOptionalValue(CadastroPneu.baumm, com.sap.cloud.mobile.odata.StringValue.ofNullable(baumm));
  }

  /**
   * Set Mapar
   * Uses a StringValue.
   * @param mapar Modelo
   */
  public void setMapar(String mapar) {
    setOptionalValue(CadastroPneu.mapar, com.sap.cloud.mobile.odata.StringValue.ofNullable(mapar));
  }

  /**
   * Set Serge
   * Uses a StringValue.
   * @param serge Identificador Logistico
   */
  public void setSerge(String serge) {
    setOptionalValue(CadastroPneu.serge, com.sap.cloud.mobile.odata.StringValue.ofNullable(serge));
  }

  /**
   * Set Swerk
   * Uses a StringValue.
   * @param swerk Centro Mnt.
   */
  public void setSwerk(String swerk) {
    setOptionalValue(CadastroPneu.swerk, com.sap.cloud.mobile.odata.StringValue.ofNullable(swerk));
  }

  /**
   * Set Stort
   * Uses a StringValue.
   * @param stort Local Operacao
   */
  public void setStort(String stort) {
    setOptionalValue(CadastroPneu.stort, com.sap.cloud.mobile.odata.StringValue.ofNullable(stort));
  }

  /**
   * Set Msgrp
   * Uses a StringValue.
   * @param msgrp Grupo de Mídia
   */
  public void setMsgrp(String msgrp) {
    setOptionalValue(CadastroPneu.msgrp, com.sap.cloud.mobile.odata.StringValue.ofNullable(msgrp));
  }

  /**
   * Set Beber
   * Uses a StringValue.
   * @param beber Gestão de Equipamentos
   */
  public void setBeber(String beber) {
    setOptionalValue(CadastroPneu.beber, com.sap.cloud.mobile.odata.StringValue.ofNullable(beber));
  }

  /**
   * Set Arbpl
   * Uses a StringValue.
   * @param arbpl Local Trabalho
   */
  public void setArbpl(String arbpl) {
    setOptionalValue(CadastroPneu.arbpl, com.sap.cloud.mobile.odata.StringValue.ofNullable(arbpl));
  }

  /**
   * Set Abckz
   * Uses a StringValue.
   * @param abckz Classificação ABC
   */
  public void setAbckz(String abckz) {
    setOptionalValue(CadastroPneu.abckz, com.sap.cloud.mobile.odata.StringValue.ofNullable(abckz));
  }

  /**
   * Set Eqfnr
   * Uses a StringValue.
   * @param eqfnr No. Equipamento
   */
  public void setEqfnr(String eqfnr) {
    setOptionalValue(CadastroPneu.eqfnr, com.sap.cloud.mobile.odata.StringValue.ofNullable(eqfnr));
  }

  /**
   * Set Bukrs
   * Uses a StringValue.
   * @param bukrs Cod. Empresa
   */
  public void setBukrs(String bukrs) {
    setOptionalValue(CadastroPneu.bukrs, com.sap.cloud.mobile.odata.StringValue.ofNullable(bukrs));
  }

  /**
   * Set Gsber
   * Uses a StringValue.
   * @param gsber Coc. Negócio
   */
  public void setGsber(String gsber) {
    setOptionalValue(CadastroPneu.gsber, com.sap.cloud.mobile.odata.StringValue.ofNullable(gsber));
  }

  /**
   * Set Anlnr
   * Uses a StringValue.
   * @param anlnr No. Imobilizado
   */
  public void setAnlnr(String anlnr) {
    setOptionalValue(CadastroPneu.anlnr, com.sap.cloud.mobile.odata.StringValue.ofNullable(anlnr));
  }

  /**
   * Set Anlun
   * Uses a StringValue.
   * @param anlun SubNum.
   */
  public void setAnlun(String anlun) {
    setOptionalValue(CadastroPneu.anlun, com.sap.cloud.mobile.odata.StringValue.ofNullable(anlun));
  }

  /**
   * Set Kostl
   * Uses a StringValue.
   * @param kostl Cod. CC
   */
  public void setKostl(String kostl) {
    setOptionalValue(CadastroPneu.kostl, com.sap.cloud.mobile.odata.StringValue.ofNullable(kostl));
  }

  /**
   * Set Proid
   * Uses a StringValue.
   * @param proid No. Projeto
   */
  public void setProid(String proid) {
    setOptionalValue(CadastroPneu.proid, com.sap.cloud.mobile.odata.StringValue.ofNullable(proid));
  }

  /**
   * Set Daufn
   * Uses a StringValue.
   * @param daufn Ordem Discr.
   */
  public void setDaufn(String daufn) {
    setOptionalValue(CadastroPneu.daufn, com.sap.cloud.mobile.odata.StringValue.ofNullable(daufn));
  }

  /**
   * Set Aufnr
   * Uses a StringValue.
   * @param aufnr No. Ordem
   */
  public void setAufnr(String aufnr) {
    setOptionalValue(CadastroPneu.aufnr, com.sap.cloud.mobile.odata.StringValue.ofNullable(aufnr));
  }

  /**
   * Set Iwerk
   * Uses a StringValue.
   * @param iwerk Centro de Cust.
   */
  public void setIwerk(String iwerk) {
    setOptionalValue(CadastroPneu.iwerk, com.sap.cloud.mobile.odata.StringValue.ofNullable(iwerk));
  }

  /**
   * Set Ingrp
   * Uses a StringValue.
   * @param ingrp Planejador
   */
  public void setIngrp(String ingrp) {
    setOptionalValue(CadastroPneu.ingrp, com.sap.cloud.mobile.odata.StringValue.ofNullable(ingrp));
  }

  /**
   * Set Gewrk
   * Uses a StringValue.
   * @param gewrk Centro
   */
  public void setGewrk(String gewrk) {
    setOptionalValue(CadastroPneu.gewrk, com.sap.cloud.mobile.odata.StringValue.ofNullable(gewrk));
  }

  /**
   * Set Wergw
   * Uses a StringValue.
   * @param wergw Sujeito P.O
   */
  public void setWergw(String wergw) {
    setOptionalValue(CadastroPneu.wergw, com.sap.cloud.mobile.odata.StringValue.ofNullable(wergw));
  }

  /**
   * Set Rbnr
   * Uses a StringValue.
   * @param rbnr Cod. Catalogo
   */
  public void setRbnr(String rbnr) {
    setOptionalValue(CadastroPneu.rbnr, com.sap.cloud.mobile.odata.StringValue.ofNullable(rbnr));
  }

  /**
   * Set Tidnr
   * Uses a StringValue.
   * @param tidnr Material
   */
  public void setTidnr(String tidnr) {
    setOptionalValue(CadastroPneu.tidnr, com.sap.cloud.mobile.odata.StringValue.ofNullable(tidnr));
  }

  /**
   * Set Submt
   * Uses a StringValue.
   * @param submt Cod. Material
   */
  public void setSubmt(String submt) {
    setOptionalValue(CadastroPneu.submt, com.sap.cloud.mobile.odata.StringValue.ofNullable(submt));
  }

  /**
   * Set GwldtO
   * Uses a LocalDateTime.
   * @param gwldtO Sai. Dt. Saida
   */
  public void setGwldtO(com.sap.cloud.mobile.odata.LocalDateTime gwldtO) {
    setOptionalValue(CadastroPneu.gwldtO, gwldtO);
  }

  /**
   * Set GwlenO
   * Uses a LocalDateTime.
   * @param gwlenO Sai. Dt. Chegada
   */
  public void setGwlenO(com.sap.cloud.mobile.odata.LocalDateTime gwlenO) {
    setOptionalValue(CadastroPneu.gwlenO, gwlenO);
  }

  /**
   * Set MganrOut
   * Uses a StringValue.
   * @param mganrOut Sai. Filial Destino
   */
  public void setMganrOut(String mganrOut) {
    setOptionalValue(CadastroPneu.mganrOut, com.sap.cloud.mobile.odata.StringValue.ofNullable(mganrOut));
  }

  /**
   * Set WagetO
   * Uses a StringValue.
   * @param wagetO Sai. Transp.
   */
  public void setWagetO(String wagetO) {
    setOptionalValue(CadastroPneu.wagetO, com.sap.cloud.mobile.odata.StringValue.ofNullable(wagetO));
  }

  /**
   * Set GaerbO
   * Uses a StringValue.
   * @param gaerbO Sai. Transp.
   */
  public void setGaerbO(String gaerbO) {
    setOptionalValue(CadastroPneu.gaerbO, com.sap.cloud.mobile.odata.StringValue.ofNullable(gaerbO));
  }

  /**
   * Set GwldtI
   * Uses a LocalDateTime.
   * @param gwldtI Ent. Dt. Saida
   */
  public void setGwldtI(com.sap.cloud.mobile.odata.LocalDateTime gwldtI) {
    setOptionalValue(CadastroPneu.gwldtI, gwldtI);
  }

  /**
   * Set GwlenI
   * Uses a LocalDateTime.
   * @param gwlenI Ent. Dt. Chegada
   */
  public void setGwlenI(com.sap.cloud.mobile.odata.LocalDateTime gwlenI) {
    setOptionalValue(CadastroPneu.gwlenI, gwlenI);
  }

  /**
   * Set MganrIn
   * Uses a StringValue.
   * @param mganrIn Ent. Filial Origem
   */
  public void setMganrIn(String mganrIn) {
    setOptionalValue(CadastroPneu.mganrIn, com.sap.cloud.mobile.odata.StringValue.ofNullable(mganrIn));
  }

  /**
   * Set WagetI
   * Uses a StringValue.
   * @param wagetI Ent. Transp.
   */
  public void setWagetI(String wagetI) {
    setOptionalValue(CadastroPneu.wagetI, com.sap.cloud.mobile.odata.StringValue.ofNullable(wagetI));
  }

  /**
   * Set GaerbI
   * Uses a StringValue.
   * @param gaerbI Ent. Transp.
   */
  public void setGaerbI(String gaerbI) {
    setOptionalValue(CadastroPneu.gaerbI, com.sap.cloud.mobile.odata.StringValue.ofNullable(gaerbI));
  }

  /**
   * Set IdAplicacao
   * Uses a StringValue.
   * @param idAplicacao Aplicacao
   */
  public void setIdAplicacao(String idAplicacao) {
    setOptionalValue(CadastroPneu.idAplicacao, com.sap.cloud.mobile.odata.StringValue.ofNullable(idAplicacao));
  }

  /**
   * Set DesenhoPneu
   * Uses a StringValue.
   * @param desenhoPneu DesenhoPneu
   */
  public void setDesenhoPneu(String desenhoPneu) {
    setOptionalValue(CadastroPneu.desenhoPneu, com.sap.cloud.mobile.odata.StringValue.ofNullable(desenhoPneu));
  }

  /**
   * Set Dot
   * Uses a StringValue.
   * @param dot Dot
   */
  public void setDot(String dot) {
    setOptionalValue(CadastroPneu.dot, com.sap.cloud.mobile.odata.StringValue.ofNullable(dot));
  }

  /**
   * Set IdEstrutura
   * Uses a StringValue.
   * @param idEstrutura Id. Estrutura
   */
  public void setIdEstrutura(String idEstrutura) {
    setOptionalValue(CadastroPneu.idEstrutura, com.sap.cloud.mobile.odata.StringValue.ofNullable(idEstrutura));
  }

  /**
   * Set Eixo
   * Uses a StringValue.
   * @param eixo Eixo
   */
  public void setEixo(String eixo) {
    setOptionalValue(CadastroPneu.eixo, com.sap.cloud.mobile.odata.StringValue.ofNullable(eixo));
  }

  /**
   * Set NumNota
   * Uses a StringValue.
   * @param numNota Nota
   */
  public void setNumNota(String numNota) {
    setOptionalValue(CadastroPneu.numNota, com.sap.cloud.mobile.odata.StringValue.ofNullable(numNota));
  }

  /**
   * Set IdDimensao
   * Uses a StringValue.
   * @param idDimensao Id. Dimensão
   */
  public void setIdDimensao(String idDimensao) {
    setOptionalValue(CadastroPneu.idDimensao, com.sap.cloud.mobile.odata.StringValue.ofNullable(idDimensao));
  }

  /**
   * Set Posicao
   * Uses a StringValue.
   * @param posicao Id. Dimensão
   */
  public void setPosicao(String posicao) {
    setOptionalValue(CadastroPneu.posicao, com.sap.cloud.mobile.odata.StringValue.ofNullable(posicao));
  }

  /**
   * Set Durabilidade01
   * Uses a StringValue.
   * @param durabilidade01 Durabilidade 01
   */
  public void setDurabilidade01(String durabilidade01) {
    setOptionalValue(CadastroPneu.durabilidade01, com.sap.cloud.mobile.odata.StringValue.ofNullable(durabilidade01));
  }

  /**
   * Set Durabilidade02
   * Uses a StringValue.
   * @param durabilidade02 Durabilidade 02
   */
  public void setDurabilidade02(String durabilidade02) {
    setOptionalValue(CadastroPneu.durabilidade02, com.sap.cloud.mobile.odata.StringValue.ofNullable(durabilidade02));
  }

  /**
   * Set Durabilidade03
   * Uses a StringValue.
   * @param durabilidade03 Durabilidade 03
   */
  public void setDurabilidade03(String durabilidade03) {
    setOptionalValue(CadastroPneu.durabilidade03, com.sap.cloud.mobile.odata.StringValue.ofNullable(durabilidade03));
  }

  /**
   * Set Durabilidade04
   * Uses a StringValue.
   * @param durabilidade04 Durabilidade 04
   */
  public void setDurabilidade04(String durabilidade04) {
    setOptionalValue(CadastroPneu.durabilidade04, com.sap.cloud.mobile.odata.StringValue.ofNullable(durabilidade04));
  }

  /**
   * Set Durabilidade05
   * Uses a StringValue.
   * @param durabilidade05 Durabilidade 05
   */
  public void setDurabilidade05(String durabilidade05) {
    setOptionalValue(CadastroPneu.durabilidade05, com.sap.cloud.mobile.odata.StringValue.ofNullable(durabilidade05));
  }

  /**
   * Set IdDestino
   * Uses a StringValue.
   * @param idDestino FilialDestino
   */
  public void setIdDestino(String idDestino) {
    setOptionalValue(CadastroPneu.idDestino, com.sap.cloud.mobile.odata.StringValue.ofNullable(idDestino));
  }

  /**
   * Set DtDesativ
   * Uses a LocalDateTime.
   * @param dtDesativ Data Desativação
   */
  public void setDtDesativ(com.sap.cloud.mobile.odata.LocalDateTime dtDesativ) {
    setOptionalValue(CadastroPneu.dtDesativ, dtDesativ);
  }

  /**
   * Set IdCausa
   * Uses a StringValue.
   * @param idCausa Causa Muda Estado
   */
  public void setIdCausa(String idCausa) {
    setOptionalValue(CadastroPneu.idCausa, com.sap.cloud.mobile.odata.StringValue.ofNullable(idCausa));
  }

  /**
   * Set ValorVenda
   * Uses a DecimalValue.
   * @param valorVenda Valor Venda
   */
  public void setValorVenda(java.math.BigDecimal valorVenda) {
    setOptionalValue(CadastroPneu.valorVenda, com.sap.cloud.mobile.odata.DecimalValue.ofNullable(valorVenda));
  }

  /**
   * Set IdMotivo
   * Uses a StringValue.
   * @param idMotivo Motivo Venda
   */
  public void setIdMotivo(String idMotivo) {
    setOptionalValue(CadastroPneu.idMotivo, com.sap.cloud.mobile.odata.StringValue.ofNullable(idMotivo));
  }

  /**
   * Set PosicaoSr
   * Uses a StringValue.
   * @param posicaoSr PosSr
   */
  public void setPosicaoSr(String posicaoSr) {
    setOptionalValue(CadastroPneu.posicaoSr, com.sap.cloud.mobile.odata.StringValue.ofNullable(posicaoSr));
  }

  /**
   * Set TpEixo
   * Uses a StringValue.
   * @param tpEixo Eixo
   */
  public void setTpEixo(String tpEixo) {
    setOptionalValue(CadastroPneu.tpEixo, com.sap.cloud.mobile.odata.StringValue.ofNullable(tpEixo));
  }

  /**
   * Set TpEixo2
   * Uses a StringValue.
   * @param tpEixo2 Eixo 2
   */
  public void setTpEixo2(String tpEixo2) {
    setOptionalValue(CadastroPneu.tpEixo2, com.sap.cloud.mobile.odata.StringValue.ofNullable(tpEixo2));
  }

  /**
   * Set TpEixo3
   * Uses a StringValue.
   * @param tpEixo3 Eixo 3
   */
  public void setTpEixo3(String tpEixo3) {
    setOptionalValue(CadastroPneu.tpEixo3, com.sap.cloud.mobile.odata.StringValue.ofNullable(tpEixo3));
  }

  /**
   * Set TpEixo4
   * Uses a StringValue.
   * @param tpEixo4 Eixo 4
   */
  public void setTpEixo4(String tpEixo4) {
    setOptionalValue(CadastroPneu.tpEixo4, com.sap.cloud.mobile.odata.StringValue.ofNullable(tpEixo4));
  }

  /**
   * Set TpEixo5
   * Uses a StringValue.
   * @param tpEixo5 Eixo 5
   */
  public void setTpEixo5(String tpEixo5) {
    setOptionalValue(CadastroPneu.tpEixo5, com.sap.cloud.mobile.odata.StringValue.ofNullable(tpEixo5));
  }

  /**
   * Set TpEixo6
   * Uses a StringValue.
   * @param tpEixo6 Eixo 6
   */
  public void setTpEixo6(String tpEixo6) {
    setOptionalValue(CadastroPneu.tpEixo6, com.sap.cloud.mobile.odata.StringValue.ofNullable(tpEixo6));
  }

  /**
   * Set Eqassoc
   * Uses a StringValue.
   * @param eqassoc Associado a
   */
  public void setEqassoc(String eqassoc) {
    setOptionalValue(CadastroPneu.eqassoc, com.sap.cloud.mobile.odata.StringValue.ofNullable(eqassoc));
  }

  /**
   * Set Vlequi
   * Uses a DecimalValue.
   * @param vlequi Vlr Eqpto
   */
  public void setVlequi(java.math.BigDecimal vlequi) {
    setOptionalValue(CadastroPneu.vlequi, com.sap.cloud.mobile.odata.DecimalValue.ofNullable(vlequi));
  }

  /**
   * Set Ptmed
   * Uses a StringValue.
   * @param ptmed PontoMedPai
   */
  public void setPtmed(String ptmed) {
    setOptionalValue(CadastroPneu.ptmed, com.sap.cloud.mobile.odata.StringValue.ofNullable(ptmed));
  }

  /**
   * Set Dsmin
   * Uses a StringValue.
   * @param dsmin DsminEncam
   */
  public void setDsmin(String dsmin) {
    setOptionalValue(CadastroPneu.dsmin, com.sap.cloud.mobile.odata.StringValue.ofNullable(dsmin));
  }

  /**
   * Set Dtmed
   * Uses a LocalDateTime.
   * @param dtmed Data última medição
   */
  public void setDtmed(com.sap.cloud.mobile.odata.LocalDateTime dtmed) {
    setOptionalValue(CadastroPneu.dtmed, dtmed);
  }

  /**
   * Set Flgvd
   * Uses a StringValue.
   * @param flgvd Flag Datas Diferentes
   */
  public void setFlgvd(String flgvd) {
    setOptionalValue(CadastroPneu.flgvd, com.sap.cloud.mobile.odata.StringValue.ofNullable(flgvd));
  }

  /**
   * Set HodAtual
   * Uses a StringValue.
   * @param hodAtual H.O.D. Atual
   */
  public void setHodAtual(String hodAtual) {
    setOptionalValue(CadastroPneu.hodAtual, com.sap.cloud.mobile.odata.StringValue.ofNullable(hodAtual));
  }

  /**
   * Set SulcoAtual01
   * Uses a StringValue.
   * @param sulcoAtual01 Sulco Atual 01
   */
  public void setSulcoAtual01(String sulcoAtual01) {
    setOptionalValue(CadastroPneu.sulcoAtual01, com.sap.cloud.mobile.odata.StringValue.ofNullable(sulcoAtual01));
  }

  /**
   * Set SulcoAtual02
   * Uses a StringValue.
   * @param sulcoAtual02 Sulco Atual 02
   */
  public void setSulcoAtual02(String sulcoAtual02) {
    setOptionalValue(CadastroPneu.sulcoAtual02, com.sap.cloud.mobile.odata.StringValue.ofNullable(sulcoAtual02));
  }

  /**
   * Set SulcoAtual03
   * Uses a StringValue.
   * @param sulcoAtual03 Sulco Atual 03
   */
  public void setSulcoAtual03(String sulcoAtual03) {
    setOptionalValue(CadastroPneu.sulcoAtual03, com.sap.cloud.mobile.odata.StringValue.ofNullable(sulcoAtual03));
  }

  /**
   * Set SulcoAtual04
   * Uses a StringValue.
   * @param sulcoAtual04 Sulco Atual 04
   */
  public void setSulcoAtual04(String sulcoAtual04) {
    setOptionalValue(CadastroPneu.sulcoAtual04, com.sap.cloud.mobile.odata.StringValue.ofNullable(sulcoAtual04));
  }

  /**
   * Set SulcoAtual05
   * Uses a StringValue.
   * @param sulcoAtual05 Sulco Atual 05
   */
  public void setSulcoAtual05(String sulcoAtual05) {
    setOptionalValue(CadastroPneu.sulcoAtual05, com.sap.cloud.mobile.odata.StringValue.ofNullable(sulcoAtual05));
  }

  /**
   * Set Calibragem
   * Uses a StringValue.
   * @param calibragem Calibragem
   */
  public void setCalibragem(String calibragem) {
    setOptionalValue(CadastroPneu.calibragem, com.sap.cloud.mobile.odata.StringValue.ofNullable(calibragem));
  }

  /**
   * Set SulcoPneuNovo
   * Uses a StringValue.
   * @param sulcoPneuNovo Sulco Pneu Novo
   */
  public void setSulcoPneuNovo(String sulcoPneuNovo) {
    setOptionalValue(CadastroPneu.sulcoPneuNovo, com.sap.cloud.mobile.odata.StringValue.ofNullable(sulcoPneuNovo));
  }

  /**
   * Set IdTrecap
   * Uses a StringValue.
   * @param idTrecap Trecapadora
   */
  public void setIdTrecap(String idTrecap) {
    setOptionalValue(CadastroPneu.idTrecap, com.sap.cloud.mobile.odata.StringValue.ofNullable(idTrecap));
  }

  /**
   * Set Systm
   * Uses a StringValue.
   * @param systm Campo Func.
   */
  public void setSystm(String systm) {
    setOptionalValue(CadastroPneu.systm, com.sap.cloud.mobile.odata.StringValue.ofNullable(systm));
  }

  /**
   * Set Equnr
   * Uses a StringValue.
   * @param equnr Equip.
   */
  public void setEqunr(String equnr) {
    setOptionalValue(CadastroPneu.equnr, com.sap.cloud.mobile.odata.StringValue.ofNullable(equnr));
  }

  /**
   * Set Matnr
   * Uses a StringValue.
   * @param matnr Material
   */
  public void setMatnr(String matnr) {
    setOptionalValue(CadastroPneu.matnr, com.sap.cloud.mobile.odata.StringValue.ofNullable(matnr));
  }

  /**
   * Set LoadWgt
   * Uses a DecimalValue.
   * @param loadWgt Peso Carga
   */
  public void setLoadWgt(java.math.BigDecimal loadWgt) {
    setOptionalValue(CadastroPneu.loadWgt, com.sap.cloud.mobile.odata.DecimalValue.ofNullable(loadWgt));
  }

  /**
   * Set ExpiryDate
   * Uses a LocalDateTime.
   * @param expiryDate Data de validade da autorização
   */
  public void setExpiryDate(com.sap.cloud.mobile.odata.LocalDateTime expiryDate) {
    setOptionalValue(CadastroPneu.expiryDate, expiryDate);
  }

  /**
   * Set Fbveic
   * Uses a StringValue.
   * @param fbveic Veículo
   */
  public void setFbveic(String fbveic) {
    setOptionalValue(CadastroPneu.fbveic, com.sap.cloud.mobile.odata.StringValue.ofNullable(fbveic));
  }

  /**
   * Set NumAxle
   * Uses a StringValue.
   * @param numAxle Quantidade de Eixos
   */
  public void setNumAxle(String numAxle) {
    setOptionalValue(CadastroPneu.numAxle, com.sap.cloud.mobile.odata.StringValue.ofNullable(numAxle));
  }

  /**
   * Set CorVeiculo
   * Uses a StringValue.
   * @param corVeiculo Descrição da cor do veículo
   */
  public void setCorVeiculo(String corVeiculo) {
    setOptionalValue(CadastroPneu.corVeiculo, com.sap.cloud.mobile.odata.StringValue.ofNullable(corVeiculo));
  }

  /**
   * Set CidadeVeiculo
   * Uses a StringValue.
   * @param cidadeVeiculo Numero IBGE da cidad de origem veículo
   */
  public void setCidadeVeiculo(String cidadeVeiculo) {
    setOptionalValue(CadastroPneu.cidadeVeiculo, com.sap.cloud.mobile.odata.StringValue.ofNullable(cidadeVeiculo));
  }

  /**
   * Set Rntrc
   * Uses a StringValue.
   * @param rntrc Veículo
   */
  public void setRntrc(String rntrc) {
    setOptionalValue(CadastroPneu.rntrc, com.sap.cloud.mobile.odata.StringValue.ofNullable(rntrc));
  }

  /**
   * Set DtEmisRntrc
   * Uses a LocalDateTime.
   * @param dtEmisRntrc Data de Emissão do RNTRC
   */
  public void setDtEmisRntrc(com.sap.cloud.mobile.odata.LocalDateTime dtEmisRntrc) {
    setOptionalValue(CadastroPneu.dtEmisRntrc, dtEmisRntrc);
  }

  /**
   * Set DtVencRntrc
   * Uses a LocalDateTime.
   * @param dtVencRntrc Data de Vencimento do RNTRC
   */
  public void setDtVencRntrc(com.sap.cloud.mobile.odata.LocalDateTime dtVencRntrc) {
    setOptionalValue(CadastroPneu.dtVencRntrc, dtVencRntrc);
  }

  /**
   * Set ChassisNum
   * Uses a StringValue.
   * @param chassisNum Chassi
   */
  public void setChassisNum(String chassisNum) {
    setOptionalValue(CadastroPneu.chassisNum, com.sap.cloud.mobile.odata.StringValue.ofNullable(chassisNum));
  }

  /**
   * Set ChassiRemarcado
   * Uses a StringValue.
   * @param chassiRemarcado Chassi Remarcado
   */
  public void setChassiRemarcado(String chassiRemarcado) {
    setOptionalValue(CadastroPneu.chassiRemarcado, com.sap.cloud.mobile.odata.StringValue.ofNullable(chassiRemarcado));
  }

  /**
   * Set DtValidAntt
   * Uses a LocalDateTime.
   * @param dtValidAntt Validade ANTT
   */
  public void setDtValidAntt(com.sap.cloud.mobile.odata.LocalDateTime dtValidAntt) {
    setOptionalValue(CadastroPneu.dtValidAntt, dtValidAntt);
  }

  /**
   * Set Rastreador
   * Uses a BooleanValue.
   * @param rastreador Rastreador
   */
  public void setRastreador(Boolean rastreador) {
    // A null Boolean clears the flag; it is not turned into false.
    setOptionalValue(CadastroPneu.rastreador, com.sap.cloud.mobile.odata.BooleanValue.ofNullable(rastreador));
  }

  /**
   * Set TipoRastreador
   * Uses a StringValue.
   * @param tipoRastreador Tipo de Rastreador
   */
  public void setTipoRastreador(String tipoRastreador) {
    setOptionalValue(CadastroPneu.tipoRastreador, com.sap.cloud.mobile.odata.StringValue.ofNullable(tipoRastreador));
  }

  /**
   * Set Licenciado
   * Uses a BooleanValue.
   * @param licenciado Empesa Licenciado
   */
  public void setLicenciado(Boolean licenciado) {
    setOptionalValue(CadastroPneu.licenciado, com.sap.cloud.mobile.odata.BooleanValue.ofNullable(licenciado));
  }

  /**
   * Set DtLicenciamento
   * Uses a LocalDateTime.
   * @param dtLicenciamento Data de Licenciamento
   */
  public void setDtLicenciamento(com.sap.cloud.mobile.odata.LocalDateTime dtLicenciamento) {
    setOptionalValue(CadastroPneu.dtLicenciamento, dtLicenciamento);
  }

  /**
   * Set MmaaaaLicenciamento
   * Uses a StringValue.
   * @param mmaaaaLicenciamento Mês/ANO Licenciamento
   */
  public void setMmaaaaLicenciamento(String mmaaaaLicenciamento) {
    setOptionalValue(CadastroPneu.mmaaaaLicenciamento, com.sap.cloud.mobile.odata.StringValue.ofNullable(mmaaaaLicenciamento));
  }

  /**
   * Set Renavam
   * Uses a StringValue.
   * @param renavam Número Renavam
   */
  public void setRenavam(String renavam) {
    setOptionalValue(CadastroPneu.renavam, com.sap.cloud.mobile.odata.StringValue.ofNullable(renavam));
  }

  /**
   * Set UfPlaca
   * Uses a StringValue.
   * @param ufPlaca UF
   */
  public void setUfPlaca(String ufPlaca) {
    setOptionalValue(CadastroPneu.ufPlaca, com.sap.cloud.mobile.odata.StringValue.ofNullable(ufPlaca));
  }

  /**
   * Set Restricao
   * Uses a BooleanValue.
   * @param restricao Restrição
   */
  public void setRestricao(Boolean restricao) {
    setOptionalValue(CadastroPneu.restricao, com.sap.cloud.mobile.odata.BooleanValue.ofNullable(restricao));
  }

  /**
   * Set Motivo
   * Uses a StringValue.
   * @param motivo Motivo
   */
  public void setMotivo(String motivo) {
    setOptionalValue(CadastroPneu.motivo, com.sap.cloud.mobile.odata.StringValue.ofNullable(motivo));
  }

  /**
   * Set Tptrns
   * Uses a StringValue.
   * @param tptrns Preference
   */
  public void setTptrns(String tptrns) {
    setOptionalValue(CadastroPneu.tptrns, com.sap.cloud.mobile.odata.StringValue.ofNullable(tptrns));
  }

  /**
   * Set GrossWgt
   * Uses a DecimalValue.
   * @param grossWgt Peso buto
   */
  public void setGrossWgt(java.math.BigDecimal grossWgt) {
    setOptionalValue(CadastroPneu.grossWgt, com.sap.cloud.mobile.odata.DecimalValue.ofNullable(grossWgt));
  }

  /**
   * Set LoadVol
   * Uses a DecimalValue.
   * @param loadVol Volume De Carga
   */
  public void setLoadVol(java.math.BigDecimal loadVol) {
    setOptionalValue(CadastroPneu.loadVol, com.sap.cloud.mobile.odata.DecimalValue.ofNullable(loadVol));
  }

  /**
   * Set LoadHgt
   * Uses a DecimalValue.
   * @param loadHgt Altura De Caga
   */
  public void setLoadHgt(java.math.BigDecimal loadHgt) {
    setOptionalValue(CadastroPneu.loadHgt, com.sap.cloud.mobile.odata.DecimalValue.ofNullable(loadHgt));
  }

  /**
   * Set Flgprc
   * Uses a BooleanValue.
   * @param flgprc Processado
   */
  public void setFlgprc(Boolean flgprc) {
    setOptionalValue(CadastroPneu.flgprc, com.sap.cloud.mobile.odata.BooleanValue.ofNullable(flgprc));
  }

  /**
   * Set Eqart
   * Uses a StringValue.
   * @param eqart Tipo de Eqto.
   */
  public void setEqart(String eqart) {
    setOptionalValue(CadastroPneu.eqart, com.sap.cloud.mobile.odata.StringValue.ofNullable(eqart));
  }

  /**
   * Set Associac
   * Uses a StringValue.
   * @param associac Flg.Associado
   */
  public void setAssociac(String associac) {
    setOptionalValue(CadastroPneu.associac, com.sap.cloud.mobile.odata.StringValue.ofNullable(associac));
  }

  /**
   * Set Cdequip
   * Uses a StringValue.
   * @param cdequip Cod.Equipam.
   */
  public void setCdequip(String cdequip) {
    setOptionalValue(CadastroPneu.cdequip, com.sap.cloud.mobile.odata.StringValue.ofNullable(cdequip));
  }

  /**
   * Set Flsutl
   * Uses a BooleanValue.
   * @param flsutl Substituir
   */
  public void setFlsutl(Boolean flsutl) {
    setOptionalValue(CadastroPneu.flsutl, com.sap.cloud.mobile.odata.BooleanValue.ofNullable(flsutl));
  }

  /**
   * Set VidaAtual
   * Uses a StringValue.
   * @param vidaAtual Vida Atual
   */
  public void setVidaAtual(String vidaAtual) {
    setOptionalValue(CadastroPneu.vidaAtual, com.sap.cloud.mobile.odata.StringValue.ofNullable(vidaAtual));
  }

  /**
   * Set Ernam
   * Uses a StringValue.
   * @param ernam Nome
   */
  public void setErnam(String ernam) {
    setOptionalValue(CadastroPneu.ernam, com.sap.cloud.mobile.odata.StringValue.ofNullable(ernam));
  }

  /**
   * Set Aedat
   * Uses a LocalDateTime.
   * @param aedat Alt.Cad.
   */
  public void setAedat(com.sap.cloud.mobile.odata.LocalDateTime aedat) {
    setOptionalValue(CadastroPneu.aedat, aedat);
  }

  /**
   * Set Hrmod
   * Uses a LocalTime.
   * @param hrmod Hr.Modific.
   */
  public void setHrmod(com.sap.cloud.mobile.odata.LocalTime hrmod) {
    // LocalTime is passed straight through like the date setters; null clears the time.
    setOptionalValue(CadastroPneu.hrmod, hrmod);
  }

  /**
   * Set Delrg
   * Uses a BooleanValue.
   * @param delrg Status Del.
   */
  public void setDelrg(Boolean delrg) {
    setOptionalValue(CadastroPneu.delrg, com.sap.cloud.mobile.odata.BooleanValue.ofNullable(delrg));
  }

  /**
   * Set Uname
   * Uses a StringValue.
   * @param uname UserName
   */
  public void setUname(String uname) {
    setOptionalValue(CadastroPneu.uname, com.sap.cloud.mobile.odata.StringValue.ofNullable(uname));
  }

  /**
   * Set Uzeit
   * Uses a LocalTime.
   * @param uzeit Hora
   */
  public void setUzeit(com.sap.cloud.mobile.odata.LocalTime uzeit) {
    setOptionalValue(CadastroPneu.uzeit, uzeit);
  }

  /**
   * Set Datum
   * Uses a LocalDateTime.
   * @param datum Data
   */
  public void setDatum(com.sap.cloud.mobile.odata.LocalDateTime datum) {
    setOptionalValue(CadastroPneu.datum, datum);
  }

  /**
   * Set Pc
   * Uses a StringValue.
   * @param pc PcEle
   */
  public void setPc(String pc) {
    // Setters only change local state; nothing is sent until the entity is saved through a
    // service.
    setOptionalValue(CadastroPneu.pc, com.sap.cloud.mobile.odata.StringValue.ofNullable(pc));
  }

  /**
   * LicenseNum
   * LicenseNum
   */
  public static volatile com.sap.cloud.mobile.odata.Property licenseNum = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("LicenseNum");

  /**
   * QtdePneus
   * Qtde Pneus
   */
  public static volatile com.sap.cloud.mobile.odata.Property qtdePneus = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("QtdePneus");

  /**
   * QtdeEstepe
   * Qtde Estepe
   */
  public static volatile com.sap.cloud.mobile.odata.Property qtdeEstepe = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("QtdeEstepe");

  /**
   * QtdePneus2
   * Qtde Pneus 2
   */
  public static volatile com.sap.cloud.mobile.odata.Property qtdePneus2 = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("QtdePneus2");

  /**
   * Eqtyp
   * Tp. Equip.
   */
  public static volatile com.sap.cloud.mobile.odata.Property eqtyp = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Eqtyp");

  /**
   * QtdePneus3
   * Qtde Pneus 3
   */
  public static volatile com.sap.cloud.mobile.odata.Property qtdePneus3 = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("QtdePneus3");

  /**
   * QtdePneus4
   * Qtde Pneus 4
   */
  public static volatile com.sap.cloud.mobile.odata.Property qtdePneus4 = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("QtdePneus4");

  /**
   * Shtxt
   * ShtxtN
   */
  public static volatile com.sap.cloud.mobile.odata.Property shtxt = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Shtxt");

  /**
   * FleetCat
   * Categoria Frota
   */
  public static volatile com.sap.cloud.mobile.odata.Property fleetCat = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("FleetCat");

  /**
   * QtdePneus5
   * Qtde Pneus 5
   */
  public static volatile com.sap.cloud.mobile.odata.Property qtdePneus5 = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("QtdePneus5");

  /**
   * Begru
   * GrpAutorizacao
   */
  public static volatile com.sap.cloud.mobile.odata.Property begru = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Begru");

  /**
   * QtdePneus6
   * Qtde Pneus 6
   */
  public static volatile com.sap.cloud.mobile.odata.Property qtdePneus6 = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("QtdePneus6");

  /**
   * Brgew
   * Weight
   */
  public static volatile com.sap.cloud.mobile.odata.Property brgew = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Brgew");

  /**
   * Gewei
   * UM Peso
   */
  public static volatile com.sap.cloud.mobile.odata.Property gewei = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Gewei");

  /**
   * Groes
   * Tamanho/Dimensao
   */
  public static volatile com.sap.cloud.mobile.odata.Property groes = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Groes");

  /**
   * Invnr
   * No. Inventario
   */
  public static volatile com.sap.cloud.mobile.odata.Property invnr = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Invnr");

  /**
   * Inbdt
   * Inbetriebnahm.
   */
  public static volatile com.sap.cloud.mobile.odata.Property inbdt = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Inbdt");

  /**
   * Answt
   * Custo aquisição
   */
  public static volatile com.sap.cloud.mobile.odata.Property answt = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Answt");

  /**
   * Waers
   * Nome da Moeda
   */
  public static volatile com.sap.cloud.mobile.odata.Property waers = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Waers");

  /**
   * Ansdt
   * Data custo aquis.
   */
  public static volatile com.sap.cloud.mobile.odata.Property ansdt = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Ansdt");

  /**
   * Herst
   * Fabricante
   */
  public static volatile com.sap.cloud.mobile.odata.Property herst = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Herst");

  /**
   * Herld
   * Pais do Fabricante
   */
  public static volatile com.sap.cloud.mobile.odata.Property herld = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Herld");

  /**
   * Typbz
   * Numero de serie
   */
  public static volatile com.sap.cloud.mobile.odata.Property typbz = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Typbz");

  /**
   * Baujj
   * Ano Construção
   */
  public static volatile com.sap.cloud.mobile.odata.Property baujj = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Baujj");

  /**
   * Baumm
   * Mes Construção
   */
  public static volatile com.sap.cloud.mobile.odata.Property baumm = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Baumm");

  /**
   * Mapar
   * Modelo
   */
  public static volatile com.sap.cloud.mobile.odata.Property mapar = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Mapar");

  /**
   * Serge
   * Identificador Logistico
   */
  public static volatile com.sap.cloud.mobile.odata.Property serge = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Serge");

  /**
   * Swerk
   * Centro Mnt.
   */
  public static volatile com.sap.cloud.mobile.odata.Property swerk = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Swerk");

  /**
   * Stort
   * Local Operacao
   */
  public static volatile com.sap.cloud.mobile.odata.Property stort = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Stort");

  /**
   * Msgrp
   * Grupo de Mídia
   */
  public static volatile com.sap.cloud.mobile.odata.Property msgrp = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Msgrp");

  /**
   * Beber
   * Gestão de Equipamentos
   */
  public static volatile com.sap.cloud.mobile.odata.Property beber = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Beber");

  /**
   * Arbpl
   * Local Trabalho
   */
  public static volatile com.sap.cloud.mobile.odata.Property arbpl = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Arbpl");

  /**
   * Abckz
   * Classificação ABC
   */
  public static volatile com.sap.cloud.mobile.odata.Property abckz = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Abckz");

  /**
   * Eqfnr
   * No. Equipamento
   */
  public static volatile com.sap.cloud.mobile.odata.Property eqfnr = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Eqfnr");

  /**
   * Bukrs
   * Cod. Empresa
   */
  public static volatile com.sap.cloud.mobile.odata.Property bukrs = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Bukrs");

  /**
   * Gsber
   * Coc. Negócio
   */
  public static volatile com.sap.cloud.mobile.odata.Property gsber = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Gsber");

  /**
   * Anlnr
   * No. Imobilizado
   */
  public static volatile com.sap.cloud.mobile.odata.Property anlnr = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Anlnr");

  /**
   * Anlun
   * SubNum.
   */
  public static volatile com.sap.cloud.mobile.odata.Property anlun = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Anlun");

  /**
   * Kostl
   * Cod. CC
   */
  public static volatile com.sap.cloud.mobile.odata.Property kostl = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Kostl");

  /**
   * Proid
   * No. Projeto
   */
  public static volatile com.sap.cloud.mobile.odata.Property proid = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Proid");

  /**
   * Daufn
   * Ordem Discr.
   */
  public static volatile com.sap.cloud.mobile.odata.Property daufn = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Daufn");

  /**
   * Aufnr
   * No. Ordem
   */
  public static volatile com.sap.cloud.mobile.odata.Property aufnr = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Aufnr");

  /**
   * Iwerk
   * Centro de Cust.
   */
  public static volatile com.sap.cloud.mobile.odata.Property iwerk = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Iwerk");

  /**
   * Ingrp
   * Planejador
   */
  public static volatile com.sap.cloud.mobile.odata.Property ingrp = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Ingrp");

  /**
   * Gewrk
   * Centro
   */
  public static volatile com.sap.cloud.mobile.odata.Property gewrk = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Gewrk");

  /**
   * Wergw
   * Sujeito P.O
   */
  public static volatile com.sap.cloud.mobile.odata.Property wergw = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Wergw");

  /**
   * Rbnr
   * Cod. Catalogo
   */
  public static volatile com.sap.cloud.mobile.odata.Property rbnr = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Rbnr");

  /**
   * Tidnr
   * Material
   */
  public static volatile com.sap.cloud.mobile.odata.Property tidnr = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Tidnr");

  /**
   * Submt
   * Cod. Material
   */
  public static volatile com.sap.cloud.mobile.odata.Property submt = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Submt");

  /**
   * GwldtO
   * Sai. Dt. Saida
   */
  public static volatile com.sap.cloud.mobile.odata.Property gwldtO = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("GwldtO");

  /**
   * GwlenO
   * Sai. Dt. Chegada
   */
  public static volatile com.sap.cloud.mobile.odata.Property gwlenO = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("GwlenO");

  /**
   * MganrOut
   * Sai. Filial Destino
   */
  public static volatile com.sap.cloud.mobile.odata.Property mganrOut = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("MganrOut");

  /**
   * WagetO
   * Sai. Transp.
   */
  public static volatile com.sap.cloud.mobile.odata.Property wagetO = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("WagetO");

  /**
   * GaerbO
   * Sai. Transp.
   */
  public static volatile com.sap.cloud.mobile.odata.Property gaerbO = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("GaerbO");

  /**
   * GwldtI
   * Ent. Dt. Saida
   */
  public static volatile com.sap.cloud.mobile.odata.Property gwldtI = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("GwldtI");

  /**
   * GwlenI
   * Ent. Dt. Chegada
   */
  public static volatile com.sap.cloud.mobile.odata.Property gwlenI = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("GwlenI");

  /**
   * MganrIn
   * Ent. Filial Origem
   */
  public static volatile com.sap.cloud.mobile.odata.Property mganrIn = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("MganrIn");

  /**
   * WagetI
   * Ent. Transp.
   */
  public static volatile com.sap.cloud.mobile.odata.Property wagetI = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("WagetI");

  /**
   * GaerbI
   * Ent. Transp.
   */
  public static volatile com.sap.cloud.mobile.odata.Property gaerbI = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("GaerbI");

  /**
   * IdAplicacao
   * Aplicacao
   */
  public static volatile com.sap.cloud.mobile.odata.Property idAplicacao = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("IdAplicacao");

  /**
   * DesenhoPneu
   * DesenhoPneu
   */
  public static volatile com.sap.cloud.mobile.odata.Property desenhoPneu = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("DesenhoPneu");

  /**
   * Dot
   * Dot
   */
  public static volatile com.sap.cloud.mobile.odata.Property dot = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Dot");

  /**
   * IdEstrutura
   * Id. Estrutura
   */
  public static volatile com.sap.cloud.mobile.odata.Property idEstrutura = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("IdEstrutura");

  /**
   * Eixo
   * Eixo
   */
  public static volatile com.sap.cloud.mobile.odata.Property eixo = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Eixo");

  /**
   * NumNota
   * Nota
   */
  public static volatile com.sap.cloud.mobile.odata.Property numNota = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("NumNota");

  /**
   * IdDimensao
   * Id. Dimensão
   */
  public static volatile com.sap.cloud.mobile.odata.Property idDimensao = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("IdDimensao");

  /**
   * Posicao
   * Id. Dimensão
   */
  public static volatile com.sap.cloud.mobile.odata.Property posicao = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Posicao");

  /**
   * Durabilidade01
   * Durabilidade 01
   */
  public static volatile com.sap.cloud.mobile.odata.Property durabilidade01 = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Durabilidade01");

  /**
   * Durabilidade02
   * Durabilidade 02
   */
  public static volatile com.sap.cloud.mobile.odata.Property durabilidade02 = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Durabilidade02");

  /**
   * Durabilidade03
   * Durabilidade 03
   */
  public static volatile com.sap.cloud.mobile.odata.Property durabilidade03 = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Durabilidade03");

  /**
   * Durabilidade04
   * Durabilidade 04
   */
  public static volatile com.sap.cloud.mobile.odata.Property durabilidade04 = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Durabilidade04");

  /**
   * Durabilidade05
   * Durabilidade 05
   */
  public static volatile com.sap.cloud.mobile.odata.Property durabilidade05 = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Durabilidade05");

  /**
   * IdDestino
   * FilialDestino
   */
  public static volatile com.sap.cloud.mobile.odata.Property idDestino = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("IdDestino");

  /**
   * DtDesativ
   * Data Desativação
   */
  public static volatile com.sap.cloud.mobile.odata.Property dtDesativ = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("DtDesativ");

  /**
   * IdCausa
   * Causa Muda Estado
   */
  public static volatile com.sap.cloud.mobile.odata.Property idCausa = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("IdCausa");

  /**
   * ValorVenda
   * Valor Venda
   */
  public static volatile com.sap.cloud.mobile.odata.Property valorVenda = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("ValorVenda");

  /**
   * IdMotivo
   * Motivo Venda
   */
  public static volatile com.sap.cloud.mobile.odata.Property idMotivo = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("IdMotivo");

  /**
   * PosicaoSr
   * PosSr
   */
  public static volatile com.sap.cloud.mobile.odata.Property posicaoSr = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("PosicaoSr");

  /**
   * TpEixo
   * Eixo
   */
  public static volatile com.sap.cloud.mobile.odata.Property tpEixo = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("TpEixo");

  /**
   * TpEixo2
   * Eixo 2
   */
  public static volatile com.sap.cloud.mobile.odata.Property tpEixo2 = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("TpEixo2");

  /**
   * TpEixo3
   * Eixo 3
   */
  public static volatile com.sap.cloud.mobile.odata.Property tpEixo3 = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("TpEixo3");

  /**
   * TpEixo4
   * Eixo 4
   */
  public static volatile com.sap.cloud.mobile.odata.Property tpEixo4 = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("TpEixo4");

  /**
   * TpEixo5
   * Eixo 5
   */
  public static volatile com.sap.cloud.mobile.odata.Property tpEixo5 = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("TpEixo5");

  /**
   * TpEixo6
   * Eixo 6
   */
  public static volatile com.sap.cloud.mobile.odata.Property tpEixo6 = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("TpEixo6");

  /**
   * Eqassoc
   * Associado a
   */
  public static volatile com.sap.cloud.mobile.odata.Property eqassoc = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Eqassoc");

  /**
   * Vlequi
   * Vlr Eqpto
   */
  public static volatile com.sap.cloud.mobile.odata.Property vlequi = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Vlequi");

  /**
   * Ptmed
   * PontoMedPai
   */
  public static volatile com.sap.cloud.mobile.odata.Property ptmed = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Ptmed");

  /**
   * Dsmin
   * DsminEncam
   */
  public static volatile com.sap.cloud.mobile.odata.Property dsmin = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Dsmin");

  /**
   * Dtmed
   * Data última medição
   */
  public static volatile com.sap.cloud.mobile.odata.Property dtmed = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Dtmed");

  /**
   * Flgvd
   * Flag Datas Diferentes
   */
  public static volatile com.sap.cloud.mobile.odata.Property flgvd = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Flgvd");

  /**
   * HodAtual
   * H.O.D. Atual
   */
  public static volatile com.sap.cloud.mobile.odata.Property hodAtual = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("HodAtual");

  /**
   * SulcoAtual01
   * Sulco Atual 01
   */
  public static volatile com.sap.cloud.mobile.odata.Property sulcoAtual01 = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("SulcoAtual01");

  /**
   * SulcoAtual02
   * Sulco Atual 02
   */
  public static volatile com.sap.cloud.mobile.odata.Property sulcoAtual02 = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("SulcoAtual02");

  /**
   * SulcoAtual03
   * Sulco Atual 03
   */
  public static volatile com.sap.cloud.mobile.odata.Property sulcoAtual03 = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("SulcoAtual03");

  /**
   * SulcoAtual04
   * Sulco Atual 04
   */
  public static volatile com.sap.cloud.mobile.odata.Property sulcoAtual04 = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("SulcoAtual04");

  /**
   * SulcoAtual05
   * Sulco Atual 05
   */
  public static volatile com.sap.cloud.mobile.odata.Property sulcoAtual05 = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("SulcoAtual05");

  /**
   * Calibragem
   * Calibragem
   */
  public static volatile com.sap.cloud.mobile.odata.Property calibragem = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Calibragem");

  /**
   * SulcoPneuNovo
   * Sulco Pneu Novo
   */
  public static volatile com.sap.cloud.mobile.odata.Property sulcoPneuNovo = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("SulcoPneuNovo");

  /**
   * IdTrecap
   * Trecapadora
   */
  public static volatile com.sap.cloud.mobile.odata.Property idTrecap = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("IdTrecap");

  /**
   * Systm
   * Campo Func.
   */
  public static volatile com.sap.cloud.mobile.odata.Property systm = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Systm");

  /**
   * Equnr
   * Equip.
   */
  public static volatile com.sap.cloud.mobile.odata.Property equnr = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Equnr");

  /**
   * Matnr
   * Material
   */
  public static volatile com.sap.cloud.mobile.odata.Property matnr = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Matnr");

  /**
   * LoadWgt
   * Peso Carga
   */
  public static volatile com.sap.cloud.mobile.odata.Property loadWgt = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("LoadWgt");

  /**
   * ExpiryDate
   * Data de validade da autorização
   */
  public static volatile com.sap.cloud.mobile.odata.Property expiryDate = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("ExpiryDate");

  /**
   * Fbveic
   * Veículo
   */
  public static volatile com.sap.cloud.mobile.odata.Property fbveic = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Fbveic");

  /**
   * NumAxle
   * Quantidade de Eixos
   */
  public static volatile com.sap.cloud.mobile.odata.Property numAxle = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("NumAxle");

  /**
   * CorVeiculo
   * Descrição da cor do veículo
   */
  public static volatile com.sap.cloud.mobile.odata.Property corVeiculo = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("CorVeiculo");

  /**
   * CidadeVeiculo
   * Numero IBGE da cidad de origem veículo
   */
  public static volatile com.sap.cloud.mobile.odata.Property cidadeVeiculo = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("CidadeVeiculo");

  /**
   * Rntrc
   * Veículo
   */
  public static volatile com.sap.cloud.mobile.odata.Property rntrc = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Rntrc");

  /**
   * DtEmisRntrc
   * Data de Emissão do RNTRC
   */
  public static volatile com.sap.cloud.mobile.odata.Property dtEmisRntrc = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("DtEmisRntrc");

  /**
   * DtVencRntrc
   * Data de Vencimento do RNTRC
   */
  public static volatile com.sap.cloud.mobile.odata.Property dtVencRntrc = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("DtVencRntrc");

  /**
   * ChassisNum
   * Chassi
   */
  public static volatile com.sap.cloud.mobile.odata.Property chassisNum = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("ChassisNum");

  /**
   * ChassiRemarcado
   * Chassi Remarcado
   */
  public static volatile com.sap.cloud.mobile.odata.Property chassiRemarcado = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("ChassiRemarcado");

  /**
   * DtValidAntt
   * Validade ANTT
   */
  public static volatile com.sap.cloud.mobile.odata.Property dtValidAntt = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("DtValidAntt");

  /**
   * Rastreador
   * Rastreador
   */
  public static volatile com.sap.cloud.mobile.odata.Property rastreador = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Rastreador");

  /**
   * TipoRastreador
   * Tipo de Rastreador
   */
  public static volatile com.sap.cloud.mobile.odata.Property tipoRastreador = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("TipoRastreador");

  /**
   * Licenciado
   * Empesa Licenciado
   */
  public static volatile com.sap.cloud.mobile.odata.Property licenciado = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Licenciado");

  /**
   * DtLicenciamento
   * Data de Licenciamento
   */
  public static volatile com.sap.cloud.mobile.odata.Property dtLicenciamento = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("DtLicenciamento");

  /**
   * MmaaaaLicenciamento
   * Mês/ANO Licenciamento
   */
  public static volatile com.sap.cloud.mobile.odata.Property mmaaaaLicenciamento = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("MmaaaaLicenciamento");

  /**
   * Renavam
   * Número Renavam
   */
  public static volatile com.sap.cloud.mobile.odata.Property renavam = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Renavam");

  /**
   * UfPlaca
   * UF
   */
  public static volatile com.sap.cloud.mobile.odata.Property ufPlaca = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("UfPlaca");

  /**
   * Restricao
   * Restrição
   */
  public static volatile com.sap.cloud.mobile.odata.Property restricao = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Restricao");

  /**
   * Motivo
   * Motivo
   */
  public static volatile com.sap.cloud.mobile.odata.Property motivo = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Motivo");

  /**
   * Tptrns
   * Preference
   */
  public static volatile com.sap.cloud.mobile.odata.Property tptrns = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Tptrns");

  /**
   * GrossWgt
   * Peso buto
   */
  public static volatile com.sap.cloud.mobile.odata.Property grossWgt = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("GrossWgt");

  /**
   * LoadVol
   * Volume De Carga
   */
  public static volatile com.sap.cloud.mobile.odata.Property loadVol = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("LoadVol");

  /**
   * LoadHgt
   * Altura De Caga
   */
  public static volatile com.sap.cloud.mobile.odata.Property loadHgt = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("LoadHgt");

  /**
   * Flgprc
   * Processado
   */
  public static volatile com.sap.cloud.mobile.odata.Property flgprc = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Flgprc");

  /**
   * Eqart
   * Tipo de Eqto.
   */
  public static volatile com.sap.cloud.mobile.odata.Property eqart = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Eqart");

  /**
   * Associac
   * Flg.Associado
   */
  public static volatile com.sap.cloud.mobile.odata.Property associac = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Associac");

  /**
   * Cdequip
   * Cod.Equipam.
   */
  public static volatile com.sap.cloud.mobile.odata.Property cdequip = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Cdequip");

  /**
   * Flsutl
   * Substituir
   */
  public static volatile com.sap.cloud.mobile.odata.Property flsutl = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Flsutl");

  /**
   * VidaAtual
   * Vida Atual
   */
  public static volatile com.sap.cloud.mobile.odata.Property vidaAtual = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("VidaAtual");

  /**
   * Ernam
   * Nome
   */
  public static volatile com.sap.cloud.mobile.odata.Property ernam = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Ernam");

  /**
   * Aedat
   * Alt.Cad.
   */
  public static volatile com.sap.cloud.mobile.odata.Property aedat = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Aedat");

  /**
   * Hrmod
   * Hr.Modific.
   */
  public static volatile com.sap.cloud.mobile.odata.Property hrmod = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Hrmod");

  /**
   * Delrg
   * Status Del.
   */
  public static volatile com.sap.cloud.mobile.odata.Property delrg = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Delrg");

  /**
   * Uname
   * UserName
   */
  public static volatile com.sap.cloud.mobile.odata.Property uname = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Uname");

  /**
   * Uzeit
   * Hora
   */
  public static volatile com.sap.cloud.mobile.odata.Property uzeit = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Uzeit");

  /**
   * Datum
   * Data
   */
  public static volatile com.sap.cloud.mobile.odata.Property datum = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Datum");

  /**
   * Pc
   * PcEle
   */
  public static volatile com.sap.cloud.mobile.odata.Property pc = PneusCalvotraMetadata.EntityTypes.cadastroPneu.getProperty("Pc");
}
