package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.HistoricoServicoPneu;
import com.calvotra.sap.proxys.Hodometro;
import com.calvotra.sap.proxys.HodometroEstorno;
import com.calvotra.sap.proxys.InfoPneu;
import com.calvotra.sap.proxys.InfoVeiculo;
import com.calvotra.sap.proxys.Login;
import com.calvotra.sap.proxys.MapaPneus;
import com.calvotra.sap.proxys.Motivo;
import com.calvotra.sap.proxys.MotivoDesalocacao;
import com.calvotra.sap.proxys.MotivoRetiradaPneu;
import com.calvotra.sap.proxys.OrderMaintenance;
import com.calvotra.sap.proxys.OrderType;
import com.calvotra.sap.proxys.Pneus;
import com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes;
import com.calvotra.sap.proxys.PneusDefinirStatus;
import com.calvotra.sap.proxys.PneusEnviar;
import com.calvotra.sap.proxys.PneusEstoque;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;

/**
 * Holds the step that re-points the static Property fields of the entity classes after their
 * entity types change. It is abstract and has only static members, so it is not meant to be
 * instantiated.
 */
public abstract class PneusCalvotraMetadataChanges {


    /**
     * Walks every listed entity class and swaps each static Property field for the one its entity
     * type now holds under the same service-side name. The swap is skipped when the field's
     * current Property is flagged removed. Each field must be non-null on entry, or isRemoved()
     * throws NullPointerException. There is no rollback, so blocks that ran before the throw stay
     * re-pointed and later ones keep their old objects.
     */
    private static void merge2(CsdlDocument document) {
        // The document is passed only here and is never read again. Every lookup below goes
        // through the EntityTypes static fields, so whatever those fields hold when this runs is
        // what gets propagated.
        Ignore.valueOf_any(document);

        // Propagate updated Property objects to Java constant fields

        if (!HistoricoServicoPneu.mandt.isRemoved()) {
            HistoricoServicoPneu.mandt = EntityTypes.historicoServicoPneu.getProperty("Mandt");
        }

        if (!HistoricoServicoPneu.equnr.isRemoved()) {
            HistoricoServicoPneu.equnr = EntityTypes.historicoServicoPneu.getProperty("Equnr");
        }

        if (!HistoricoServicoPneu.seq.isRemoved()) {
            HistoricoServicoPneu.seq = EntityTypes.historicoServicoPneu.getProperty("Seq");
        }

        if (!HistoricoServicoPneu.vidaAtual.isRemoved()) {
            HistoricoServicoPneu.vidaAtual = EntityTypes.historicoServicoPneu.getProperty("VidaAtual");
        }

        if (!HistoricoServicoPneu.dtAloc.isRemoved()) {
            HistoricoServicoPneu.dtAloc = EntityTypes.historicoServicoPneu.getProperty("DtAloc");
        }

        if (!HistoricoServicoPneu.hrAloc.isRemoved()) {
            HistoricoServicoPneu.hrAloc = EntityTypes.historicoServicoPneu.getProperty("HrAloc");
        }

        if (!HistoricoServicoPneu.usrAloc.isRemoved()) {
            HistoricoServicoPneu.usrAloc = EntityTypes.historicoServicoPneu.getProperty("UsrAloc");
        }

        if (!HistoricoServicoPneu.hequi.isRemoved()) {
            HistoricoServicoPneu.hequi = EntityTypes.historicoServicoPneu.getProperty("Hequi");
        }

        if (!HistoricoServicoPneu.cav.isRemoved()) {
            HistoricoServicoPneu.cav = EntityTypes.historicoServicoPneu.getProperty("Cav");
        }

        if (!HistoricoServicoPneu.eixo.isRemoved()) {
            HistoricoServicoPneu.eixo = EntityTypes.historicoServicoPneu.getProperty("Eixo");
        }

        if (!HistoricoServicoPneu.posicao.isRemoved()) {
            HistoricoServicoPneu.posicao = EntityTypes.historicoServicoPneu.getProperty("Posicao");
        }

        if (!HistoricoServicoPneu.hodoInicial.isRemoved()) {
            HistoricoServicoPneu.hodoInicial = EntityTypes.historicoServicoPneu.getProperty("HodoInicial");
        }

        if (!HistoricoServicoPneu.hodoFinal.isRemoved()) {
            HistoricoServicoPneu.hodoFinal = EntityTypes.historicoServicoPneu.getProperty("HodoFinal");
        }

        if (!HistoricoServicoPneu.hodoTotal.isRemoved()) {
            HistoricoServicoPneu.hodoTotal = EntityTypes.historicoServicoPneu.getProperty("HodoTotal");
        }

        if (!HistoricoServicoPneu.idMotivo.isRemoved()) {
            HistoricoServicoPneu.idMotivo = EntityTypes.historicoServicoPneu.getProperty("IdMotivo");
        }

        if (!HistoricoServicoPneu.idDestino.isRemoved()) {
            HistoricoServicoPneu.idDestino = EntityTypes.historicoServicoPneu.getProperty("IdDestino");
        }

        if (!HistoricoServicoPneu.idCausa.isRemoved()) {
            HistoricoServicoPneu.idCausa = EntityTypes.historicoServicoPneu.getProperty("IdCausa");
        }

        if (!HistoricoServicoPneu.observacao.isRemoved()) {
            HistoricoServicoPneu.observacao = EntityTypes.historicoServicoPneu.getProperty("Observacao");
        }

        if (!HistoricoServicoPneu.tpAloc.isRemoved()) {
            HistoricoServicoPneu.tpAloc = EntityTypes.historicoServicoPneu.getProperty("TpAloc");
        }

        if (!HistoricoServicoPneu.stat.isRemoved()) {
            HistoricoServicoPneu.stat = EntityTypes.historicoServicoPneu.getProperty("Stat");
        }

        if (!HistoricoServicoPneu.iloan.isRemoved()) {
            HistoricoServicoPneu.iloan = EntityTypes.historicoServicoPneu.getProperty("Iloan");
        }

        if (!HistoricoServicoPneu.aufnr.isRemoved()) {
            HistoricoServicoPneu.aufnr = EntityTypes.historicoServicoPneu.getProperty("Aufnr");
        }

        if (!HistoricoServicoPneu.vlequi.isRemoved()) {
            HistoricoServicoPneu.vlequi = EntityTypes.historicoServicoPneu.getProperty("Vlequi");
        }

        if (!HistoricoServicoPneu.vlconserto.isRemoved()) {
            HistoricoServicoPneu.vlconserto = EntityTypes.historicoServicoPneu.getProperty("Vlconserto");
        }

        if (!HistoricoServicoPneu.lifnr.isRemoved()) {
            HistoricoServicoPneu.lifnr = EntityTypes.historicoServicoPneu.getProperty("Lifnr");
        }

        if (!HistoricoServicoPneu.nfEnvio.isRemoved()) {
            HistoricoServicoPneu.nfEnvio = EntityTypes.historicoServicoPneu.getProperty("NfEnvio");
        }

        if (!HistoricoServicoPneu.usrEnvio.isRemoved()) {
            HistoricoServicoPneu.usrEnvio = EntityTypes.historicoServicoPneu.getProperty("UsrEnvio");
        }

        if (!HistoricoServicoPneu.dtEnvio.isRemoved()) {
            HistoricoServicoPneu.dtEnvio = EntityTypes.historicoServicoPneu.getProperty("DtEnvio");
        }

        if (!HistoricoServicoPneu.hrEnvio.isRemoved()) {
            HistoricoServicoPneu.hrEnvio = EntityTypes.historicoServicoPneu.getProperty("HrEnvio");
        }

        if (!HistoricoServicoPneu.nfReceb.isRemoved()) {
            HistoricoServicoPneu.nfReceb = EntityTypes.historicoServicoPneu.getProperty("NfReceb");
        }

        if (!HistoricoServicoPneu.usrReceb.isRemoved()) {
            HistoricoServicoPneu.usrReceb = EntityTypes.historicoServicoPneu.getProperty("UsrReceb");
        }

        if (!HistoricoServicoPneu.dtReceb.isRemoved()) {
            HistoricoServicoPneu.dtReceb = EntityTypes.historicoServicoPneu.getProperty("DtReceb");
        }

        if (!HistoricoServicoPneu.hrReceb.isRemoved()) {
            HistoricoServicoPneu.hrReceb = EntityTypes.historicoServicoPneu.getProperty("HrReceb");
        }

        if (!HistoricoServicoPneu.pendconf.isRemoved()) {
            HistoricoServicoPneu.pendconf = EntityTypes.historicoServicoPneu.getProperty("Pendconf");
        }

        if (!HistoricoServicoPneu.ernam.isRemoved()) {
            HistoricoServicoPneu.ernam = EntityTypes.historicoServicoPneu.getProperty("Ernam");
        }

        if (!HistoricoServicoPneu.aedat.isRemoved()) {
            HistoricoServicoPneu.aedat = EntityTypes.historicoServicoPneu.getProperty("Aedat");
        }

        if (!HistoricoServicoPneu.hrmod.isRemoved()) {
            HistoricoServicoPneu.hrmod = EntityTypes.historicoServicoPneu.getProperty("Hrmod");
        }

        if (!HistoricoServicoPneu.delta.isRemoved()) {
            HistoricoServicoPneu.delta = EntityTypes.historicoServicoPneu.getProperty("Delta");
        }

        if (!HistoricoServicoPneu.descPneu.isRemoved()) {
            HistoricoServicoPneu.descPneu = EntityTypes.historicoServicoPneu.getProperty("DescPneu");
        }

        if (!HistoricoServicoPneu.descVeiculo.isRemoved()) {
            HistoricoServicoPneu.descVeiculo = EntityTypes.historicoServicoPneu.getProperty("DescVeiculo");
        }

        if (!HistoricoServicoPneu.invnr.isRemoved()) {
            HistoricoServicoPneu.invnr = EntityTypes.historicoServicoPneu.getProperty("Invnr");
        }

        if (!HistoricoServicoPneu.licenseNum.isRemoved()) {
            HistoricoServicoPneu.licenseNum = EntityTypes.historicoServicoPneu.getProperty("LicenseNum");
        }

        if (!HistoricoServicoPneu.descMotivo.isRemoved()) {
            HistoricoServicoPneu.descMotivo = EntityTypes.historicoServicoPneu.getProperty("DescMotivo");
        }

        if (!HistoricoServicoPneu.descCausa.isRemoved()) {
            HistoricoServicoPneu.descCausa = EntityTypes.historicoServicoPneu.getProperty("DescCausa");
        }

        if (!HistoricoServicoPneu.descDestino.isRemoved()) {
            HistoricoServicoPneu.descDestino = EntityTypes.historicoServicoPneu.getProperty("DescDestino");
        }

        if (!HistoricoServicoPneu.estat.isRemoved()) {
            HistoricoServicoPneu.estat = EntityTypes.historicoServicoPneu.getProperty("Estat");
        }

        if (!HistoricoServicoPneu.txt30.isRemoved()) {
            HistoricoServicoPneu.txt30 = EntityTypes.historicoServicoPneu.getProperty("Txt30");
        }

        // The string is the name as the service spells it, not the Java field name. Hodometro uses
        // all-capitals names, unlike the other entity types, so copying the casing of a
        // neighbouring block would look up a different name.
        if (!Hodometro.hodometro.isRemoved()) {
            Hodometro.hodometro = EntityTypes.hodometro.getProperty("HODOMETRO");
        }

        if (!Hodometro.equnr.isRemoved()) {
            Hodometro.equnr = EntityTypes.hodometro.getProperty("EQUNR");
        }

        // Each block is independent and reads the old field before overwriting it, so the blocks
        // can be reordered without changing the result.
        if (!HodometroEstorno.point.isRemoved()) {
            HodometroEstorno.point = EntityTypes.hodometroEstorno.getProperty("Point");
        }

        if (!HodometroEstorno.mdocm.isRemoved()) {
            HodometroEstorno.mdocm = EntityTypes.hodometroEstorno.getProperty("Mdocm");
        }

        if (!HodometroEstorno.idate.isRemoved()) {
            HodometroEstorno.idate = EntityTypes.hodometroEstorno.getProperty("Idate");
        }

        if (!HodometroEstorno.itime.isRemoved()) {
            HodometroEstorno.itime = EntityTypes.hodometroEstorno.getProperty("Itime");
        }

        if (!HodometroEstorno.recdv.isRemoved()) {
            HodometroEstorno.recdv = EntityTypes.hodometroEstorno.getProperty("Recdv");
        }

        if (!HodometroEstorno.recdu.isRemoved()) {
            HodometroEstorno.recdu = EntityTypes.hodometroEstorno.getProperty("Recdu");
        }

        if (!HodometroEstorno.ernam.isRemoved()) {
            HodometroEstorno.ernam = EntityTypes.hodometroEstorno.getProperty("Ernam");
        }

        if (!HodometroEstorno.equnr.isRemoved()) {
            HodometroEstorno.equnr = EntityTypes.hodometroEstorno.getProperty("Equnr");
        }

        if (!HodometroEstorno.lcsnr.isRemoved()) {
            HodometroEstorno.lcsnr = EntityTypes.hodometroEstorno.getProperty("Lcsnr");
        }

        // Names such as "Equnr", "Posicao" or "IdMotivo" also appear on other entity types. Each
        // lookup is scoped to its own entity type, so the same string yields a separate Property
        // per type.
        if (!InfoPneu.equnr.isRemoved()) {
            InfoPneu.equnr = EntityTypes.infoPneu.getProperty("Equnr");
        }

        if (!InfoPneu.mail.isRemoved()) {
            InfoPneu.mail = EntityTypes.infoPneu.getProperty("Mail");
        }

        if (!InfoPneu.authgrp.isRemoved()) {
            InfoPneu.authgrp = EntityTypes.infoPneu.getProperty("Authgrp");
        }

        if (!InfoPneu.objecttype.isRemoved()) {
            InfoPneu.objecttype = EntityTypes.infoPneu.getProperty("Objecttype");
        }

        if (!InfoPneu.inventory.isRemoved()) {
            InfoPneu.inventory = EntityTypes.infoPneu.getProperty("Inventory");
        }

        if (!InfoPneu.objSize.isRemoved()) {
            InfoPneu.objSize = EntityTypes.infoPneu.getProperty("ObjSize");
        }

        if (!InfoPneu.objWeight.isRemoved()) {
            InfoPneu.objWeight = EntityTypes.infoPneu.getProperty("ObjWeight");
        }

        if (!InfoPneu.unitOfWt.isRemoved()) {
            InfoPneu.unitOfWt = EntityTypes.infoPneu.getProperty("UnitOfWt");
        }

        if (!InfoPneu.unitIso.isRemoved()) {
            InfoPneu.unitIso = EntityTypes.infoPneu.getProperty("UnitIso");
        }

        if (!InfoPneu.acqdate.isRemoved()) {
            InfoPneu.acqdate = EntityTypes.infoPneu.getProperty("Acqdate");
        }

        if (!InfoPneu.acquisval.isRemoved()) {
            InfoPneu.acquisval = EntityTypes.infoPneu.getProperty("Acquisval");
        }

        if (!InfoPneu.currency.isRemoved()) {
            InfoPneu.currency = EntityTypes.infoPneu.getProperty("Currency");
        }

        if (!InfoPneu.currIso.isRemoved()) {
            InfoPneu.currIso = EntityTypes.infoPneu.getProperty("CurrIso");
        }

        if (!InfoPneu.manfacture.isRemoved()) {
            InfoPneu.manfacture = EntityTypes.infoPneu.getProperty("Manfacture");
        }

        if (!InfoPneu.mancountry.isRemoved()) {
            InfoPneu.mancountry = EntityTypes.infoPneu.getProperty("Mancountry");
        }

        if (!InfoPneu.countrIso.isRemoved()) {
            InfoPneu.countrIso = EntityTypes.infoPneu.getProperty("CountrIso");
        }

        if (!InfoPneu.manserno.isRemoved()) {
            InfoPneu.manserno = EntityTypes.infoPneu.getProperty("Manserno");
        }

        if (!InfoPneu.manmodel.isRemoved()) {
            InfoPneu.manmodel = EntityTypes.infoPneu.getProperty("Manmodel");
        }

        if (!InfoPneu.constyear.isRemoved()) {
            InfoPneu.constyear = EntityTypes.infoPneu.getProperty("Constyear");
        }

        if (!InfoPneu.constmonth.isRemoved()) {
            InfoPneu.constmonth = EntityTypes.infoPneu.getProperty("Constmonth");
        }

        if (!InfoPneu.startFrom.isRemoved()) {
            InfoPneu.startFrom = EntityTypes.infoPneu.getProperty("StartFrom");
        }

        if (!InfoPneu.planplant.isRemoved()) {
            InfoPneu.planplant = EntityTypes.infoPneu.getProperty("Planplant");
        }

        if (!InfoPneu.consttype.isRemoved()) {
            InfoPneu.consttype = EntityTypes.infoPneu.getProperty("Consttype");
        }

        if (!InfoPneu.manparno.isRemoved()) {
            InfoPneu.manparno = EntityTypes.infoPneu.getProperty("Manparno");
        }

        if (!InfoPneu.plangroup.isRemoved()) {
            InfoPneu.plangroup = EntityTypes.infoPneu.getProperty("Plangroup");
        }

        if (!InfoPneu.catprofile.isRemoved()) {
            InfoPneu.catprofile = EntityTypes.infoPneu.getProperty("Catprofile");
        }

        if (!InfoPneu.workCtr.isRemoved()) {
            InfoPneu.workCtr = EntityTypes.infoPneu.getProperty("WorkCtr");
        }

        if (!InfoPneu.descript.isRemoved()) {
            InfoPneu.descript = EntityTypes.infoPneu.getProperty("Descript");
        }

        if (!InfoPneu.abcindic.isRemoved()) {
            InfoPneu.abcindic = EntityTypes.infoPneu.getProperty("Abcindic");
        }

        if (!InfoPneu.sortfield.isRemoved()) {
            InfoPneu.sortfield = EntityTypes.infoPneu.getProperty("Sortfield");
        }

        if (!InfoPneu.maintplant.isRemoved()) {
            InfoPneu.maintplant = EntityTypes.infoPneu.getProperty("Maintplant");
        }

        if (!InfoPneu.maintloc.isRemoved()) {
            InfoPneu.maintloc = EntityTypes.infoPneu.getProperty("Maintloc");
        }

        if (!InfoPneu.maintroom.isRemoved()) {
            InfoPneu.maintroom = EntityTypes.infoPneu.getProperty("Maintroom");
        }

        if (!InfoPneu.plsectn.isRemoved()) {
            InfoPneu.plsectn = EntityTypes.infoPneu.getProperty("Plsectn");
        }

        if (!InfoPneu.ppWkctr.isRemoved()) {
            InfoPneu.ppWkctr = EntityTypes.infoPneu.getProperty("PpWkctr");
        }

        if (!InfoPneu.busArea.isRemoved()) {
            InfoPneu.busArea = EntityTypes.infoPneu.getProperty("BusArea");
        }

        if (!InfoPneu.costcenter.isRemoved()) {
            InfoPneu.costcenter = EntityTypes.infoPneu.getProperty("Costcenter");
        }

        if (!InfoPneu.wbsElem.isRemoved()) {
            InfoPneu.wbsElem = EntityTypes.infoPneu.getProperty("WbsElem");
        }

        if (!InfoPneu.compCode.isRemoved()) {
            InfoPneu.compCode = EntityTypes.infoPneu.getProperty("CompCode");
        }

        if (!InfoPneu.assetNo.isRemoved()) {
            InfoPneu.assetNo = EntityTypes.infoPneu.getProperty("AssetNo");
        }

        if (!InfoPneu.subNumber.isRemoved()) {
            InfoPneu.subNumber = EntityTypes.infoPneu.getProperty("SubNumber");
        }

        if (!InfoPneu.standorder.isRemoved()) {
            InfoPneu.standorder = EntityTypes.infoPneu.getProperty("Standorder");
        }

        if (!InfoPneu.settlorder.isRemoved()) {
            InfoPneu.settlorder = EntityTypes.infoPneu.getProperty("Settlorder");
        }

        if (!InfoPneu.salesOrg.isRemoved()) {
            InfoPneu.salesOrg = EntityTypes.infoPneu.getProperty("SalesOrg");
        }

        if (!InfoPneu.distrChan.isRemoved()) {
            InfoPneu.distrChan = EntityTypes.infoPneu.getProperty("DistrChan");
        }

        if (!InfoPneu.division.isRemoved()) {
            InfoPneu.division = EntityTypes.infoPneu.getProperty("Division");
        }

        if (!InfoPneu.salesOff.isRemoved()) {
            InfoPneu.salesOff = EntityTypes.infoPneu.getProperty("SalesOff");
        }

        if (!InfoPneu.salesGrp.isRemoved()) {
            InfoPneu.salesGrp = EntityTypes.infoPneu.getProperty("SalesGrp");
        }

        if (!InfoPneu.readCrdat.isRemoved()) {
            InfoPneu.readCrdat = EntityTypes.infoPneu.getProperty("ReadCrdat");
        }

        if (!InfoPneu.readCrnam.isRemoved()) {
            InfoPneu.readCrnam = EntityTypes.infoPneu.getProperty("ReadCrnam");
        }

        if (!InfoPneu.readChdat.isRemoved()) {
            InfoPneu.readChdat = EntityTypes.infoPneu.getProperty("ReadChdat");
        }

        if (!InfoPneu.readChnam.isRemoved()) {
            InfoPneu.readChnam = EntityTypes.infoPneu.getProperty("ReadChnam");
        }

        if (!InfoPneu.readAdrnr.isRemoved()) {
            InfoPneu.readAdrnr = EntityTypes.infoPneu.getProperty("ReadAdrnr");
        }

        if (!InfoPneu.consttypeExternal.isRemoved()) {
            InfoPneu.consttypeExternal = EntityTypes.infoPneu.getProperty("ConsttypeExternal");
        }

        if (!InfoPneu.consttypeGuid.isRemoved()) {
            InfoPneu.consttypeGuid = EntityTypes.infoPneu.getProperty("ConsttypeGuid");
        }

        if (!InfoPneu.consttypeVersion.isRemoved()) {
            InfoPneu.consttypeVersion = EntityTypes.infoPneu.getProperty("ConsttypeVersion");
        }

        if (!InfoPneu.readObjnr.isRemoved()) {
            InfoPneu.readObjnr = EntityTypes.infoPneu.getProperty("ReadObjnr");
        }

        if (!InfoPneu.shiftReportType.isRemoved()) {
            InfoPneu.shiftReportType = EntityTypes.infoPneu.getProperty("ShiftReportType");
        }

        if (!InfoPneu.shiftNoteNotificationType.isRemoved()) {
            InfoPneu.shiftNoteNotificationType = EntityTypes.infoPneu.getProperty("ShiftNoteNotificationType");
        }

        if (!InfoPneu.startPoint.isRemoved()) {
            InfoPneu.startPoint = EntityTypes.infoPneu.getProperty("StartPoint");
        }

        if (!InfoPneu.endPoint.isRemoved()) {
            InfoPneu.endPoint = EntityTypes.infoPneu.getProperty("EndPoint");
        }

        if (!InfoPneu.linearLength.isRemoved()) {
            InfoPneu.linearLength = EntityTypes.infoPneu.getProperty("LinearLength");
        }

        if (!InfoPneu.linearUnit.isRemoved()) {
            InfoPneu.linearUnit = EntityTypes.infoPneu.getProperty("LinearUnit");
        }

        if (!InfoPneu.firstOffsetTypeCode.isRemoved()) {
            InfoPneu.firstOffsetTypeCode = EntityTypes.infoPneu.getProperty("FirstOffsetTypeCode");
        }

        if (!InfoPneu.firstOffsetValue.isRemoved()) {
            InfoPneu.firstOffsetValue = EntityTypes.infoPneu.getProperty("FirstOffsetValue");
        }

        if (!InfoPneu.firstOffsetUnit.isRemoved()) {
            InfoPneu.firstOffsetUnit = EntityTypes.infoPneu.getProperty("FirstOffsetUnit");
        }

        if (!InfoPneu.secondOffsetTypeCode.isRemoved()) {
            InfoPneu.secondOffsetTypeCode = EntityTypes.infoPneu.getProperty("SecondOffsetTypeCode");
        }

        if (!InfoPneu.secondOffsetValue.isRemoved()) {
            InfoPneu.secondOffsetValue = EntityTypes.infoPneu.getProperty("SecondOffsetValue");
        }

        if (!InfoPneu.secondOffsetUnit.isRemoved()) {
            InfoPneu.secondOffsetUnit = EntityTypes.infoPneu.getProperty("SecondOffsetUnit");
        }

        if (!InfoPneu.secondOffsetUnitIso.isRemoved()) {
            InfoPneu.secondOffsetUnitIso = EntityTypes.infoPneu.getProperty("SecondOffsetUnitIso");
        }

        if (!InfoPneu.linearUnitIso.isRemoved()) {
            InfoPneu.linearUnitIso = EntityTypes.infoPneu.getProperty("LinearUnitIso");
        }

        if (!InfoPneu.firstOffsetUnitIso.isRemoved()) {
            InfoPneu.firstOffsetUnitIso = EntityTypes.infoPneu.getProperty("FirstOffsetUnitIso");
        }

        if (!InfoPneu.linearReferencePattern.isRemoved()) {
            InfoPneu.linearReferencePattern = EntityTypes.infoPneu.getProperty("LinearReferencePattern");
        }

        if (!InfoPneu.markerStartPoint.isRemoved()) {
            InfoPneu.markerStartPoint = EntityTypes.infoPneu.getProperty("MarkerStartPoint");
        }

        if (!InfoPneu.markerDistanceStartPoint.isRemoved()) {
            InfoPneu.markerDistanceStartPoint = EntityTypes.infoPneu.getProperty("MarkerDistanceStartPoint");
        }

        if (!InfoPneu.markerEndPoint.isRemoved()) {
            InfoPneu.markerEndPoint = EntityTypes.infoPneu.getProperty("MarkerEndPoint");
        }

        if (!InfoPneu.markerDistanceEndPoint.isRemoved()) {
            InfoPneu.markerDistanceEndPoint = EntityTypes.infoPneu.getProperty("MarkerDistanceEndPoint");
        }

        if (!InfoPneu.markerDistanceUnit.isRemoved()) {
            InfoPneu.markerDistanceUnit = EntityTypes.infoPneu.getProperty("MarkerDistanceUnit");
        }

        if (!InfoPneu.markerDistanceUnitIso.isRemoved()) {
            InfoPneu.markerDistanceUnitIso = EntityTypes.infoPneu.getProperty("MarkerDistanceUnitIso");
        }

        if (!InfoPneu.dot.isRemoved()) {
            InfoPneu.dot = EntityTypes.infoPneu.getProperty("Dot");
        }

        if (!InfoPneu.idDimensao.isRemoved()) {
            InfoPneu.idDimensao = EntityTypes.infoPneu.getProperty("IdDimensao");
        }

        if (!InfoPneu.numNota.isRemoved()) {
            InfoPneu.numNota = EntityTypes.infoPneu.getProperty("NumNota");
        }

        if (!InfoPneu.desenhoPneu.isRemoved()) {
            InfoPneu.desenhoPneu = EntityTypes.infoPneu.getProperty("DesenhoPneu");
        }

        if (!InfoPneu.durabilidade01.isRemoved()) {
            InfoPneu.durabilidade01 = EntityTypes.infoPneu.getProperty("Durabilidade01");
        }

        if (!InfoPneu.durabilidade02.isRemoved()) {
            InfoPneu.durabilidade02 = EntityTypes.infoPneu.getProperty("Durabilidade02");
        }

        if (!InfoPneu.durabilidade03.isRemoved()) {
            InfoPneu.durabilidade03 = EntityTypes.infoPneu.getProperty("Durabilidade03");
        }

        if (!InfoPneu.durabilidade04.isRemoved()) {
            InfoPneu.durabilidade04 = EntityTypes.infoPneu.getProperty("Durabilidade04");
        }

        if (!InfoPneu.durabilidade05.isRemoved()) {
            InfoPneu.durabilidade05 = EntityTypes.infoPneu.getProperty("Durabilidade05");
        }

        if (!InfoPneu.idAplicacao.isRemoved()) {
            InfoPneu.idAplicacao = EntityTypes.infoPneu.getProperty("IdAplicacao");
        }

        if (!InfoPneu.idEstrutura.isRemoved()) {
            InfoPneu.idEstrutura = EntityTypes.infoPneu.getProperty("IdEstrutura");
        }

        if (!InfoPneu.posicao.isRemoved()) {
            InfoPneu.posicao = EntityTypes.infoPneu.getProperty("Posicao");
        }

        if (!InfoPneu.eixo.isRemoved()) {
            InfoPneu.eixo = EntityTypes.infoPneu.getProperty("Eixo");
        }

        if (!InfoPneu.dtDesativ.isRemoved()) {
            InfoPneu.dtDesativ = EntityTypes.infoPneu.getProperty("DtDesativ");
        }

        if (!InfoPneu.idMotivo.isRemoved()) {
            InfoPneu.idMotivo = EntityTypes.infoPneu.getProperty("IdMotivo");
        }

        if (!InfoPneu.idCausa.isRemoved()) {
            InfoPneu.idCausa = EntityTypes.infoPneu.getProperty("IdCausa");
        }

        if (!InfoPneu.idDestino.isRemoved()) {
            InfoPneu.idDestino = EntityTypes.infoPneu.getProperty("IdDestino");
        }

        if (!InfoPneu.valorVenda.isRemoved()) {
            InfoPneu.valorVenda = EntityTypes.infoPneu.getProperty("ValorVenda");
        }

        if (!InfoPneu.vidaAtual.isRemoved()) {
            InfoPneu.vidaAtual = EntityTypes.infoPneu.getProperty("VidaAtual");
        }

        if (!InfoPneu.qtdeEstepe.isRemoved()) {
            InfoPneu.qtdeEstepe = EntityTypes.infoPneu.getProperty("QtdeEstepe");
        }

        if (!InfoPneu.posicaoSr.isRemoved()) {
            InfoPneu.posicaoSr = EntityTypes.infoPneu.getProperty("PosicaoSr");
        }

        if (!InfoPneu.corVeiculo.isRemoved()) {
            InfoPneu.corVeiculo = EntityTypes.infoPneu.getProperty("CorVeiculo");
        }

        if (!InfoPneu.cidadeVeiculo.isRemoved()) {
            InfoPneu.cidadeVeiculo = EntityTypes.infoPneu.getProperty("CidadeVeiculo");
        }

        if (!InfoPneu.rntrc.isRemoved()) {
            InfoPneu.rntrc = EntityTypes.infoPneu.getProperty("Rntrc");
        }

        if (!InfoPneu.dtEmisRntrc.isRemoved()) {
            InfoPneu.dtEmisRntrc = EntityTypes.infoPneu.getProperty("DtEmisRntrc");
        }

        if (!InfoPneu.dtVencRntrc.isRemoved()) {
            InfoPneu.dtVencRntrc = EntityTypes.infoPneu.getProperty("DtVencRntrc");
        }

        if (!InfoPneu.chassiRemarcado.isRemoved()) {
            InfoPneu.chassiRemarcado = EntityTypes.infoPneu.getProperty("ChassiRemarcado");
        }

        if (!InfoPneu.dtValidAntt.isRemoved()) {
            InfoPneu.dtValidAntt = EntityTypes.infoPneu.getProperty("DtValidAntt");
        }

        if (!InfoPneu.rastreador.isRemoved()) {
            InfoPneu.rastreador = EntityTypes.infoPneu.getProperty("Rastreador");
        }

        if (!InfoPneu.tipoRastreador.isRemoved()) {
            InfoPneu.tipoRastreador = EntityTypes.infoPneu.getProperty("TipoRastreador");
        }

        if (!InfoPneu.licenciado.isRemoved()) {
            InfoPneu.licenciado = EntityTypes.infoPneu.getProperty("Licenciado");
        }

        if (!InfoPneu.dtLicenciamento.isRemoved()) {
            InfoPneu.dtLicenciamento = EntityTypes.infoPneu.getProperty("DtLicenciamento");
        }

        if (!InfoPneu.mmaaaaLicenciamento.isRemoved()) {
            InfoPneu.mmaaaaLicenciamento = EntityTypes.infoPneu.getProperty("MmaaaaLicenciamento");
        }

        if (!InfoPneu.renavam.isRemoved()) {
            InfoPneu.renavam = EntityTypes.infoPneu.getProperty("Renavam");
        }

        if (!InfoPneu.ufPlaca.isRemoved()) {
            InfoPneu.ufPlaca = EntityTypes.infoPneu.getProperty("UfPlaca");
        }

        if (!InfoPneu.restricao.isRemoved()) {
            InfoPneu.restricao = EntityTypes.infoPneu.getProperty("Restricao");
        }

        if (!InfoPneu.motivo.isRemoved()) {
            InfoPneu.motivo = EntityTypes.infoPneu.getProperty("Motivo");
        }

        if (!InfoPneu.marca.isRemoved()) {
            InfoPneu.marca = EntityTypes.infoPneu.getProperty("Marca");
        }

        if (!InfoPneu.tptrns.isRemoved()) {
            InfoPneu.tptrns = EntityTypes.infoPneu.getProperty("Tptrns");
        }

        if (!InfoPneu.vlequi.isRemoved()) {
            InfoPneu.vlequi = EntityTypes.infoPneu.getProperty("Vlequi");
        }

        if (!InfoPneu.flsutl.isRemoved()) {
            InfoPneu.flsutl = EntityTypes.infoPneu.getProperty("Flsutl");
        }

        if (!InfoPneu.flinativo.isRemoved()) {
            InfoPneu.flinativo = EntityTypes.infoPneu.getProperty("Flinativo");
        }

        if (!InfoPneu.dsmin.isRemoved()) {
            InfoPneu.dsmin = EntityTypes.infoPneu.getProperty("Dsmin");
        }

        if (!InfoPneu.dtmed.isRemoved()) {
            InfoPneu.dtmed = EntityTypes.infoPneu.getProperty("Dtmed");
        }

        if (!InfoPneu.flgvd.isRemoved()) {
            InfoPneu.flgvd = EntityTypes.infoPneu.getProperty("Flgvd");
        }

        if (!InfoPneu.descDimensao.isRemoved()) {
            InfoPneu.descDimensao = EntityTypes.infoPneu.getProperty("DescDimensao");
        }

        if (!InfoPneu.descAplicacao.isRemoved()) {
            InfoPneu.descAplicacao = EntityTypes.infoPneu.getProperty("DescAplicacao");
        }

        if (!InfoPneu.descEstrutura.isRemoved()) {
            InfoPneu.descEstrutura = EntityTypes.infoPneu.getProperty("DescEstrutura");
        }

        if (!InfoPneu.descMotivo.isRemoved()) {
            InfoPneu.descMotivo = EntityTypes.infoPneu.getProperty("DescMotivo");
        }

        if (!InfoPneu.descCausa.isRemoved()) {
            InfoPneu.descCausa = EntityTypes.infoPneu.getProperty("DescCausa");
        }

        if (!InfoPneu.descDestino.isRemoved()) {
            InfoPneu.descDestino = EntityTypes.infoPneu.getProperty("DescDestino");
        }

        if (!InfoPneu.descDesenhoPneu.isRemoved()) {
            InfoPneu.descDesenhoPneu = EntityTypes.infoPneu.getProperty("DescDesenhoPneu");
        }

        if (!InfoPneu.estat.isRemoved()) {
            InfoPneu.estat = EntityTypes.infoPneu.getProperty("Estat");
        }

        if (!InfoPneu.txt30.isRemoved()) {
            InfoPneu.txt30 = EntityTypes.infoPneu.getProperty("Txt30");
        }

        if (!InfoPneu.taxaUtil.isRemoved()) {
            InfoPneu.taxaUtil = EntityTypes.infoPneu.getProperty("TaxaUtil");
        }

        if (!InfoPneu.calibragem.isRemoved()) {
            InfoPneu.calibragem = EntityTypes.infoPneu.getProperty("Calibragem");
        }

        if (!InfoPneu.desgaste.isRemoved()) {
            InfoPneu.desgaste = EntityTypes.infoPneu.getProperty("Desgaste");
        }

        if (!InfoPneu.vidaMax.isRemoved()) {
            InfoPneu.vidaMax = EntityTypes.infoPneu.getProperty("VidaMax");
        }

        if (!InfoPneu.custoNovo.isRemoved()) {
            InfoPneu.custoNovo = EntityTypes.infoPneu.getProperty("CustoNovo");
        }

        if (!InfoPneu.custoRefo.isRemoved()) {
            InfoPneu.custoRefo = EntityTypes.infoPneu.getProperty("CustoRefo");
        }

        if (!InfoPneu.projHoras.isRemoved()) {
            InfoPneu.projHoras = EntityTypes.infoPneu.getProperty("ProjHoras");
        }

        if (!InfoPneu.projMes.isRemoved()) {
            InfoPneu.projMes = EntityTypes.infoPneu.getProperty("ProjMes");
        }

        if (!InfoPneu.spmon.isRemoved()) {
            InfoPneu.spmon = EntityTypes.infoPneu.getProperty("Spmon");
        }

        // Navigation properties go through the same getProperty lookup and isRemoved guard as
        // plain properties. The fields from here to the end of the InfoPneu group are replaced the
        // same way as the fields above.
        if (!InfoPneu.navInfoPneuToReturn.isRemoved()) {
            InfoPneu.navInfoPneuToReturn = EntityTypes.infoPneu.getProperty("NavInfoPneuToReturn");
        }

        if (!InfoPneu.navInfoPneuToCalibragens.isRemoved()) {
            InfoPneu.navInfoPneuToCalibragens = EntityTypes.infoPneu.getProperty("NavInfoPneuToCalibragens");
        }

        if (!InfoPneu.navInfoPneuToAfericoes.isRemoved()) {
            InfoPneu.navInfoPneuToAfericoes = EntityTypes.infoPneu.getProperty("NavInfoPneuToAfericoes");
        }

        if (!InfoPneu.navInfoPneuToHistoricoPneu.isRemoved()) {
            InfoPneu.navInfoPneuToHistoricoPneu = EntityTypes.infoPneu.getProperty("NavInfoPneuToHistoricoPneu");
        }

        if (!InfoPneu.navInfoPneuToHistoricoServicoPneus.isRemoved()) {
            InfoPneu.navInfoPneuToHistoricoServicoPneus = EntityTypes.infoPneu.getProperty("NavInfoPneuToHistoricoServicoPneus");
        }

        // The InfoVeiculo fields follow the same rule. A field whose Property is flagged removed
        // keeps pointing at that removed object, so code that tests isRemoved() on it still sees
        // true after this step.
        if (!InfoVeiculo.aufnr.isRemoved()) {
            InfoVeiculo.aufnr = EntityTypes.infoVeiculo.getProperty("Aufnr");
        }

        if (!InfoVeiculo.startDate.isRemoved()) {
            InfoVeiculo.startDate = EntityTypes.infoVeiculo.getProperty("StartDate");
        }

        if (!InfoVeiculo.iwerkUsr.isRemoved()) {
            InfoVeiculo.iwerkUsr = EntityTypes.infoVeiculo.getProperty("IwerkUsr");
        }

        if (!InfoVeiculo.startTime.isRemoved()) {
            InfoVeiculo.startTime = EntityTypes.infoVeiculo.getProperty("StartTime");
        }

        if (!InfoVeiculo.finDate.isRemoved()) {
            InfoVeiculo.finDate = EntityTypes.infoVeiculo.getProperty("FinDate");
        }

        if (!InfoVeiculo.qtdeEstepe.isRemoved()) {
            InfoVeiculo.qtdeEstepe = EntityTypes.infoVeiculo.getProperty("QtdeEstepe");
        }

        if (!InfoVeiculo.auart.isRemoved()) {
            InfoVeiculo.auart = EntityTypes.infoVeiculo.getProperty("Auart");
        }

        if (!InfoVeiculo.finTime.isRemoved()) {
            InfoVeiculo.finTime = EntityTypes.infoVeiculo.getProperty("FinTime");
        }

        if (!InfoVeiculo.limHodometro.isRemoved()) {
            InfoVeiculo.limHodometro = EntityTypes.infoVeiculo.getProperty("LimHodometro");
        }

        if (!InfoVeiculo.ktext.isRemoved()) {
            InfoVeiculo.ktext = EntityTypes.infoVeiculo.getProperty("Ktext");
        }

        if (!InfoVeiculo.mail.isRemoved()) {
            InfoVeiculo.mail = EntityTypes.infoVeiculo.getProperty("Mail");
        }

        if (!InfoVeiculo.anlnr.isRemoved()) {
            InfoVeiculo.anlnr = EntityTypes.infoVeiculo.getProperty("Anlnr");
        }

        if (!InfoVeiculo.erdat.isRemoved()) {
            InfoVeiculo.erdat = EntityTypes.infoVeiculo.getProperty("Erdat");
        }

        if (!InfoVeiculo.aenam.isRemoved()) {
            InfoVeiculo.aenam = EntityTypes.infoVeiculo.getProperty("Aenam");
        }

        if (!InfoVeiculo.licenseNum.isRemoved()) {
            InfoVeiculo.licenseNum = EntityTypes.infoVeiculo.getProperty("LicenseNum");
        }

        if (!InfoVeiculo.objnr.isRemoved()) {
            InfoVeiculo.objnr = EntityTypes.infoVeiculo.getProperty("Objnr");
        }

        if (!InfoVeiculo.toleranciaDifSulco.isRemoved()) {
            InfoVeiculo.toleranciaDifSulco = EntityTypes.infoVeiculo.getProperty("ToleranciaDifSulco");
        }

        if (!InfoVeiculo.invnr.isRemoved()) {
            InfoVeiculo.invnr = EntityTypes.infoVeiculo.getProperty("Invnr");
        }

        if (!InfoVeiculo.rBusca.isRemoved()) {
            InfoVeiculo.rBusca = EntityTypes.infoVeiculo.getProperty("RBusca");
        }

        if (!InfoVeiculo.equnr.isRemoved()) {
            InfoVeiculo.equnr = EntityTypes.infoVeiculo.getProperty("Equnr");
        }

        if (!InfoVeiculo.herst.isRemoved()) {
            InfoVeiculo.herst = EntityTypes.infoVeiculo.getProperty("Herst");
        }

        if (!InfoVeiculo.typbz.isRemoved()) {
            InfoVeiculo.typbz = EntityTypes.infoVeiculo.getProperty("Typbz");
        }

        if (!InfoVeiculo.iwerk.isRemoved()) {
            InfoVeiculo.iwerk = EntityTypes.infoVeiculo.getProperty("Iwerk");
        }

        if (!InfoVeiculo.eqktx.isRemoved()) {
            InfoVeiculo.eqktx = EntityTypes.infoVeiculo.getProperty("Eqktx");
        }

        if (!InfoVeiculo.fleetCat.isRemoved()) {
            InfoVeiculo.fleetCat = EntityTypes.infoVeiculo.getProperty("FleetCat");
        }

        if (!InfoVeiculo.eartx.isRemoved()) {
            InfoVeiculo.eartx = EntityTypes.infoVeiculo.getProperty("Eartx");
        }

        if (!InfoVeiculo.numAxle.isRemoved()) {
            InfoVeiculo.numAxle = EntityTypes.infoVeiculo.getProperty("NumAxle");
        }

        if (!InfoVeiculo.flinativo.isRemoved()) {
            InfoVeiculo.flinativo = EntityTypes.infoVeiculo.getProperty("Flinativo");
        }

        if (!InfoVeiculo.flborr.isRemoved()) {
            InfoVeiculo.flborr = EntityTypes.infoVeiculo.getProperty("Flborr");
        }

        if (!InfoVeiculo.hodoultmed.isRemoved()) {
            InfoVeiculo.hodoultmed = EntityTypes.infoVeiculo.getProperty("Hodoultmed");
        }

        // The navigation fields of InfoVeiculo, through navInfoVeiculoToEstepes, are handled like
        // plain fields. Each one keeps its removed object or takes the new lookup result, and
        // nothing else.
        if (!InfoVeiculo.navInfoVeiculoToAplicacaoPneu.isRemoved()) {
            InfoVeiculo.navInfoVeiculoToAplicacaoPneu = EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToAplicacaoPneu");
        }

        if (!InfoVeiculo.navInfoVeiculoToTipoRecapagem.isRemoved()) {
            InfoVeiculo.navInfoVeiculoToTipoRecapagem = EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToTipoRecapagem");
        }

        if (!InfoVeiculo.navInfoVeiculoToFabricantePneu.isRemoved()) {
            InfoVeiculo.navInfoVeiculoToFabricantePneu = EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToFabricantePneu");
        }

        if (!InfoVeiculo.navInfoVeiculoToDimensaoPneu.isRemoved()) {
            InfoVeiculo.navInfoVeiculoToDimensaoPneu = EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToDimensaoPneu");
        }

        if (!InfoVeiculo.navInfoVeiculoToEstruturaPneu.isRemoved()) {
            InfoVeiculo.navInfoVeiculoToEstruturaPneu = EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToEstruturaPneu");
        }

        if (!InfoVeiculo.navInfoVeiculoToPneusEstoque.isRemoved()) {
            InfoVeiculo.navInfoVeiculoToPneusEstoque = EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToPneusEstoque");
        }

        if (!InfoVeiculo.navInfoVeiculoToPneusMov.isRemoved()) {
            InfoVeiculo.navInfoVeiculoToPneusMov = EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToPneusMov");
        }

        if (!InfoVeiculo.navInfoVeiculoToMotivDesaloc.isRemoved()) {
            InfoVeiculo.navInfoVeiculoToMotivDesaloc = EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToMotivDesaloc");
        }

        if (!InfoVeiculo.navInfoVeiculoToEstepesMobile.isRemoved()) {
            InfoVeiculo.navInfoVeiculoToEstepesMobile = EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToEstepesMobile");
        }

        if (!InfoVeiculo.navInfoVeiculoToCalibragens.isRemoved()) {
            InfoVeiculo.navInfoVeiculoToCalibragens = EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToCalibragens");
        }

        if (!InfoVeiculo.navInfoVeiculoToAfericoes.isRemoved()) {
            InfoVeiculo.navInfoVeiculoToAfericoes = EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToAfericoes");
        }

        if (!InfoVeiculo.navInfoVeiculoToSucata.isRemoved()) {
            InfoVeiculo.navInfoVeiculoToSucata = EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToSucata");
        }

        if (!InfoVeiculo.navInfoVeiculoToReforma.isRemoved()) {
            InfoVeiculo.navInfoVeiculoToReforma = EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToReforma");
        }

        if (!InfoVeiculo.navInfoVeiculoToPneus.isRemoved()) {
            InfoVeiculo.navInfoVeiculoToPneus = EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToPneus");
        }

        if (!InfoVeiculo.navInfoVeiculoToReturn.isRemoved()) {
            InfoVeiculo.navInfoVeiculoToReturn = EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToReturn");
        }

        if (!InfoVeiculo.navInfoVeiculoToMapaPneus.isRemoved()) {
            InfoVeiculo.navInfoVeiculoToMapaPneus = EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToMapaPneus");
        }

        if (!InfoVeiculo.navInfoVeiculoToEstepes.isRemoved()) {
            InfoVeiculo.navInfoVeiculoToEstepes = EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToEstepes");
        }

        // The Login fields are re-pointed the same way. The field name is only the Java handle,
        // and the lookup uses the service-side string.
        if (!Login.user.isRemoved()) {
            Login.user = EntityTypes.login.getProperty("User");
        }

        if (!Login.password.isRemoved()) {
            Login.password = EntityTypes.login.getProperty("Password");
        }

        // The Java field is type_ while the service-side name is "Type". When renaming either one,
        // keep this string equal to the service name, not to the field.
        if (!Login.type_.isRemoved()) {
            Login.type_ = EntityTypes.login.getProperty("Type");
        }

        if (!Login.id.isRemoved()) {
            Login.id = EntityTypes.login.getProperty("Id");
        }

        if (!Login.number.isRemoved()) {
            Login.number = EntityTypes.login.getProperty("Number");
        }

        if (!Login.message.isRemoved()) {
            Login.message = EntityTypes.login.getProperty("Message");
        }

        if (!Login.logNo.isRemoved()) {
            Login.logNo = EntityTypes.login.getProperty("LogNo");
        }

        if (!Login.logMsgNo.isRemoved()) {
            Login.logMsgNo = EntityTypes.login.getProperty("LogMsgNo");
        }

        if (!Login.messageV1.isRemoved()) {
            Login.messageV1 = EntityTypes.login.getProperty("MessageV1");
        }

        if (!Login.messageV2.isRemoved()) {
            Login.messageV2 = EntityTypes.login.getProperty("MessageV2");
        }

        if (!Login.messageV3.isRemoved()) {
            Login.messageV3 = EntityTypes.login.getProperty("MessageV3");
        }

        if (!Login.messageV4.isRemoved()) {
            Login.messageV4 = EntityTypes.login.getProperty("MessageV4");
        }

        if (!Login.parameter.isRemoved()) {
            Login.parameter = EntityTypes.login.getProperty("Parameter");
        }

        if (!Login.row.isRemoved()) {
            Login.row = EntityTypes.login.getProperty("Row");
        }

        if (!Login.field.isRemoved()) {
            Login.field = EntityTypes.login.getProperty("Field");
        }

        if (!Login.system.isRemoved()) {
            Login.system = EntityTypes.login.getProperty("System");
        }

        // The MapaPneus group includes many fields with similar names: the Lee/Lei/Ldi/Lde names,
        // each with Equnr, Pos, Invnr and Tooltip variants. Each string must match its own field
        // exactly, since a swapped pair would silently cross-wire two fields.
        if (!MapaPneus.leeEqunr.isRemoved()) {
            MapaPneus.leeEqunr = EntityTypes.mapaPneus.getProperty("LeeEqunr");
        }

        if (!MapaPneus.change.isRemoved()) {
            MapaPneus.change = EntityTypes.mapaPneus.getProperty("Change");
        }

        if (!MapaPneus.mail.isRemoved()) {
            MapaPneus.mail = EntityTypes.mapaPneus.getProperty("Mail");
        }

        if (!MapaPneus.eixoNr.isRemoved()) {
            MapaPneus.eixoNr = EntityTypes.mapaPneus.getProperty("EixoNr");
        }

        if (!MapaPneus.leiEqunr.isRemoved()) {
            MapaPneus.leiEqunr = EntityTypes.mapaPneus.getProperty("LeiEqunr");
        }

        if (!MapaPneus.ldiEqunr.isRemoved()) {
            MapaPneus.ldiEqunr = EntityTypes.mapaPneus.getProperty("LdiEqunr");
        }

        if (!MapaPneus.ldeEqunr.isRemoved()) {
            MapaPneus.ldeEqunr = EntityTypes.mapaPneus.getProperty("LdeEqunr");
        }

        if (!MapaPneus.leePos.isRemoved()) {
            MapaPneus.leePos = EntityTypes.mapaPneus.getProperty("LeePos");
        }

        if (!MapaPneus.leiPos.isRemoved()) {
            MapaPneus.leiPos = EntityTypes.mapaPneus.getProperty("LeiPos");
        }

        if (!MapaPneus.ldiPos.isRemoved()) {
            MapaPneus.ldiPos = EntityTypes.mapaPneus.getProperty("LdiPos");
        }

        if (!MapaPneus.ldePos.isRemoved()) {
            MapaPneus.ldePos = EntityTypes.mapaPneus.getProperty("LdePos");
        }

        if (!MapaPneus.lee.isRemoved()) {
            MapaPneus.lee = EntityTypes.mapaPneus.getProperty("Lee");
        }

        if (!MapaPneus.lei.isRemoved()) {
            MapaPneus.lei = EntityTypes.mapaPneus.getProperty("Lei");
        }

        if (!MapaPneus.eixo.isRemoved()) {
            MapaPneus.eixo = EntityTypes.mapaPneus.getProperty("Eixo");
        }

        if (!MapaPneus.ldi.isRemoved()) {
            MapaPneus.ldi = EntityTypes.mapaPneus.getProperty("Ldi");
        }

        if (!MapaPneus.lde.isRemoved()) {
            MapaPneus.lde = EntityTypes.mapaPneus.getProperty("Lde");
        }

        if (!MapaPneus.eixoEqunrPos.isRemoved()) {
            MapaPneus.eixoEqunrPos = EntityTypes.mapaPneus.getProperty("EixoEqunrPos");
        }

        if (!MapaPneus.leeInvnr.isRemoved()) {
            MapaPneus.leeInvnr = EntityTypes.mapaPneus.getProperty("LeeInvnr");
        }

        if (!MapaPneus.leiInvnr.isRemoved()) {
            MapaPneus.leiInvnr = EntityTypes.mapaPneus.getProperty("LeiInvnr");
        }

        if (!MapaPneus.ldiInvnr.isRemoved()) {
            MapaPneus.ldiInvnr = EntityTypes.mapaPneus.getProperty("LdiInvnr");
        }

        if (!MapaPneus.ldeInvnr.isRemoved()) {
            MapaPneus.ldeInvnr = EntityTypes.mapaPneus.getProperty("LdeInvnr");
        }

        if (!MapaPneus.leeTooltip.isRemoved()) {
            MapaPneus.leeTooltip = EntityTypes.mapaPneus.getProperty("LeeTooltip");
        }

        if (!MapaPneus.leiTooltip.isRemoved()) {
            MapaPneus.leiTooltip = EntityTypes.mapaPneus.getProperty("LeiTooltip");
        }

        if (!MapaPneus.ldiTooltip.isRemoved()) {
            MapaPneus.ldiTooltip = EntityTypes.mapaPneus.getProperty("LdiTooltip");
        }

        if (!MapaPneus.ldeTooltip.isRemoved()) {
            MapaPneus.ldeTooltip = EntityTypes.mapaPneus.getProperty("LdeTooltip");
        }

        if (!MapaPneus.equnr.isRemoved()) {
            MapaPneus.equnr = EntityTypes.mapaPneus.getProperty("Equnr");
        }

        // The Motivo fields are handled the same way, looked up on the motivo entity type only.
        if (!Motivo.idMotivo.isRemoved()) {
            Motivo.idMotivo = EntityTypes.motivo.getProperty("IdMotivo");
        }

        if (!Motivo.descMotivo.isRemoved()) {
            Motivo.descMotivo = EntityTypes.motivo.getProperty("DescMotivo");
        }

        if (!Motivo.dtModif.isRemoved()) {
            Motivo.dtModif = EntityTypes.motivo.getProperty("DtModif");
        }

        if (!Motivo.hrModif.isRemoved()) {
            Motivo.hrModif = EntityTypes.motivo.getProperty("HrModif");
        }

        if (!Motivo.usrModif.isRemoved()) {
            Motivo.usrModif = EntityTypes.motivo.getProperty("UsrModif");
        }

        if (!Motivo.pcModif.isRemoved()) {
            Motivo.pcModif = EntityTypes.motivo.getProperty("PcModif");
        }

        // MotivoDesalocacao carries most of the same property names as HistoricoServicoPneu, but
        // every lookup here goes to EntityTypes.motivoDesalocacao. Replacing one class's field
        // never affects the other's.
        if (!MotivoDesalocacao.change.isRemoved()) {
            MotivoDesalocacao.change = EntityTypes.motivoDesalocacao.getProperty("Change");
        }

        if (!MotivoDesalocacao.idMtdes.isRemoved()) {
            MotivoDesalocacao.idMtdes = EntityTypes.motivoDesalocacao.getProperty("IdMtdes");
        }

        if (!MotivoDesalocacao.equnr.isRemoved()) {
            MotivoDesalocacao.equnr = EntityTypes.motivoDesalocacao.getProperty("Equnr");
        }

        if (!MotivoDesalocacao.seq.isRemoved()) {
            MotivoDesalocacao.seq = EntityTypes.motivoDesalocacao.getProperty("Seq");
        }

        if (!MotivoDesalocacao.vidaAtual.isRemoved()) {
            MotivoDesalocacao.vidaAtual = EntityTypes.motivoDesalocacao.getProperty("VidaAtual");
        }

        if (!MotivoDesalocacao.dtAloc.isRemoved()) {
            MotivoDesalocacao.dtAloc = EntityTypes.motivoDesalocacao.getProperty("DtAloc");
        }

        if (!MotivoDesalocacao.hrAloc.isRemoved()) {
            MotivoDesalocacao.hrAloc = EntityTypes.motivoDesalocacao.getProperty("HrAloc");
        }

        if (!MotivoDesalocacao.usrAloc.isRemoved()) {
            MotivoDesalocacao.usrAloc = EntityTypes.motivoDesalocacao.getProperty("UsrAloc");
        }

        if (!MotivoDesalocacao.hequi.isRemoved()) {
            MotivoDesalocacao.hequi = EntityTypes.motivoDesalocacao.getProperty("Hequi");
        }

        if (!MotivoDesalocacao.cav.isRemoved()) {
            MotivoDesalocacao.cav = EntityTypes.motivoDesalocacao.getProperty("Cav");
        }

        if (!MotivoDesalocacao.eixo.isRemoved()) {
            MotivoDesalocacao.eixo = EntityTypes.motivoDesalocacao.getProperty("Eixo");
        }

        if (!MotivoDesalocacao.posicao.isRemoved()) {
            MotivoDesalocacao.posicao = EntityTypes.motivoDesalocacao.getProperty("Posicao");
        }

        if (!MotivoDesalocacao.hodoInicial.isRemoved()) {
            MotivoDesalocacao.hodoInicial = EntityTypes.motivoDesalocacao.getProperty("HodoInicial");
        }

        if (!MotivoDesalocacao.hodoFinal.isRemoved()) {
            MotivoDesalocacao.hodoFinal = EntityTypes.motivoDesalocacao.getProperty("HodoFinal");
        }

        if (!MotivoDesalocacao.hodoTotal.isRemoved()) {
            MotivoDesalocacao.hodoTotal = EntityTypes.motivoDesalocacao.getProperty("HodoTotal");
        }

        if (!MotivoDesalocacao.idMotivo.isRemoved()) {
            MotivoDesalocacao.idMotivo = EntityTypes.motivoDesalocacao.getProperty("IdMotivo");
        }

        if (!MotivoDesalocacao.idDestino.isRemoved()) {
            MotivoDesalocacao.idDestino = EntityTypes.motivoDesalocacao.getProperty("IdDestino");
        }

        if (!MotivoDesalocacao.idCausa.isRemoved()) {
            MotivoDesalocacao.idCausa = EntityTypes.motivoDesalocacao.getProperty("IdCausa");
        }

        if (!MotivoDesalocacao.observacao.isRemoved()) {
            MotivoDesalocacao.observacao = EntityTypes.motivoDesalocacao.getProperty("Observacao");
        }

        if (!MotivoDesalocacao.tpAloc.isRemoved()) {
            MotivoDesalocacao.tpAloc = EntityTypes.motivoDesalocacao.getProperty("TpAloc");
        }

        if (!MotivoDesalocacao.stat.isRemoved()) {
            MotivoDesalocacao.stat = EntityTypes.motivoDesalocacao.getProperty("Stat");
        }

        if (!MotivoDesalocacao.iloan.isRemoved()) {
            MotivoDesalocacao.iloan = EntityTypes.motivoDesalocacao.getProperty("Iloan");
        }

        if (!MotivoDesalocacao.aufnr.isRemoved()) {
            MotivoDesalocacao.aufnr = EntityTypes.motivoDesalocacao.getProperty("Aufnr");
        }

        if (!MotivoDesalocacao.vlequi.isRemoved()) {
            MotivoDesalocacao.vlequi = EntityTypes.motivoDesalocacao.getProperty("Vlequi");
        }

        if (!MotivoDesalocacao.vlconserto.isRemoved()) {
            MotivoDesalocacao.vlconserto = EntityTypes.motivoDesalocacao.getProperty("Vlconserto");
        }

        if (!MotivoDesalocacao.lifnr.isRemoved()) {
            MotivoDesalocacao.lifnr = EntityTypes.motivoDesalocacao.getProperty("Lifnr");
        }

        if (!MotivoDesalocacao.nfEnvio.isRemoved()) {
            MotivoDesalocacao.nfEnvio = EntityTypes.motivoDesalocacao.getProperty("NfEnvio");
        }

        if (!MotivoDesalocacao.usrEnvio.isRemoved()) {
            MotivoDesalocacao.usrEnvio = EntityTypes.motivoDesalocacao.getProperty("UsrEnvio");
        }

        if (!MotivoDesalocacao.dtEnvio.isRemoved()) {
            MotivoDesalocacao.dtEnvio = EntityTypes.motivoDesalocacao.getProperty("DtEnvio");
        }

        if (!MotivoDesalocacao.hrEnvio.isRemoved()) {
            MotivoDesalocacao.hrEnvio = EntityTypes.motivoDesalocacao.getProperty("HrEnvio");
        }

        if (!MotivoDesalocacao.nfReceb.isRemoved()) {
            MotivoDesalocacao.nfReceb = EntityTypes.motivoDesalocacao.getProperty("NfReceb");
        }

        if (!MotivoDesalocacao.usrReceb.isRemoved()) {
            MotivoDesalocacao.usrReceb = EntityTypes.motivoDesalocacao.getProperty("UsrReceb");
        }

        if (!MotivoDesalocacao.dtReceb.isRemoved()) {
            MotivoDesalocacao.dtReceb = EntityTypes.motivoDesalocacao.getProperty("DtReceb");
        }

        if (!MotivoDesalocacao.hrReceb.isRemoved()) {
            MotivoDesalocacao.hrReceb = EntityTypes.motivoDesalocacao.getProperty("HrReceb");
        }

        if (!MotivoDesalocacao.pendconf.isRemoved()) {
            MotivoDesalocacao.pendconf = EntityTypes.motivoDesalocacao.getProperty("Pendconf");
        }

        if (!MotivoDesalocacao.ernam.isRemoved()) {
            MotivoDesalocacao.ernam = EntityTypes.motivoDesalocacao.getProperty("Ernam");
        }

        if (!MotivoDesalocacao.aedat.isRemoved()) {
            MotivoDesalocacao.aedat = EntityTypes.motivoDesalocacao.getProperty("Aedat");
        }

        if (!MotivoDesalocacao.hrmod.isRemoved()) {
            MotivoDesalocacao.hrmod = EntityTypes.motivoDesalocacao.getProperty("Hrmod");
        }

        if (!MotivoDesalocacao.delta.isRemoved()) {
            MotivoDesalocacao.delta = EntityTypes.motivoDesalocacao.getProperty("Delta");
        }

        if (!MotivoDesalocacao.descPneu.isRemoved()) {
            MotivoDesalocacao.descPneu = EntityTypes.motivoDesalocacao.getProperty("DescPneu");
        }

        if (!MotivoDesalocacao.descVeiculo.isRemoved()) {
            MotivoDesalocacao.descVeiculo = EntityTypes.motivoDesalocacao.getProperty("DescVeiculo");
        }

        if (!MotivoDesalocacao.invnr.isRemoved()) {
            MotivoDesalocacao.invnr = EntityTypes.motivoDesalocacao.getProperty("Invnr");
        }

        if (!MotivoDesalocacao.licenseNum.isRemoved()) {
            MotivoDesalocacao.licenseNum = EntityTypes.motivoDesalocacao.getProperty("LicenseNum");
        }

        if (!MotivoDesalocacao.descMotivo.isRemoved()) {
            MotivoDesalocacao.descMotivo = EntityTypes.motivoDesalocacao.getProperty("DescMotivo");
        }

        if (!MotivoDesalocacao.descCausa.isRemoved()) {
            MotivoDesalocacao.descCausa = EntityTypes.motivoDesalocacao.getProperty("DescCausa");
        }

        if (!MotivoDesalocacao.descDestino.isRemoved()) {
            MotivoDesalocacao.descDestino = EntityTypes.motivoDesalocacao.getProperty("DescDestino");
        }

        if (!MotivoDesalocacao.estat.isRemoved()) {
            MotivoDesalocacao.estat = EntityTypes.motivoDesalocacao.getProperty("Estat");
        }

        if (!MotivoDesalocacao.txt30.isRemoved()) {
            MotivoDesalocacao.txt30 = EntityTypes.motivoDesalocacao.getProperty("Txt30");
        }

        // MotivoRetiradaPneu shares "IdMtdes" with MotivoDesalocacao. Each is resolved on its own
        // entity type.
        if (!MotivoRetiradaPneu.idMtdes.isRemoved()) {
            MotivoRetiradaPneu.idMtdes = EntityTypes.motivoRetiradaPneu.getProperty("IdMtdes");
        }

        if (!MotivoRetiradaPneu.descMtdes.isRemoved()) {
            MotivoRetiradaPneu.descMtdes = EntityTypes.motivoRetiradaPneu.getProperty("DescMtdes");
        }

        // The OrderMaintenance fields are handled the same way, resolved on the orderMaintenance
        // entity type.
        if (!OrderMaintenance.aufnr.isRemoved()) {
            OrderMaintenance.aufnr = EntityTypes.orderMaintenance.getProperty("Aufnr");
        }

        if (!OrderMaintenance.obs.isRemoved()) {
            OrderMaintenance.obs = EntityTypes.orderMaintenance.getProperty("Obs");
        }

        if (!OrderMaintenance.auart.isRemoved()) {
            OrderMaintenance.auart = EntityTypes.orderMaintenance.getProperty("Auart");
        }

        if (!OrderMaintenance.equnr.isRemoved()) {
            OrderMaintenance.equnr = EntityTypes.orderMaintenance.getProperty("Equnr");
        }

        if (!OrderMaintenance.ktext.isRemoved()) {
            OrderMaintenance.ktext = EntityTypes.orderMaintenance.getProperty("Ktext");
        }

        if (!OrderMaintenance.ausvn.isRemoved()) {
            OrderMaintenance.ausvn = EntityTypes.orderMaintenance.getProperty("Ausvn");
        }

        if (!OrderMaintenance.auztv.isRemoved()) {
            OrderMaintenance.auztv = EntityTypes.orderMaintenance.getProperty("Auztv");
        }

        // The OrderType fields are handled the same way, resolved on the orderType entity type.
        if (!OrderType.eqtyp.isRemoved()) {
            OrderType.eqtyp = EntityTypes.orderType.getProperty("Eqtyp");
        }

        if (!OrderType.typtx.isRemoved()) {
            OrderType.typtx = EntityTypes.orderType.getProperty("Typtx");
        }

        if (!OrderType.auart.isRemoved()) {
            OrderType.auart = EntityTypes.orderType.getProperty("Auart");
        }

        if (!OrderType.txt.isRemoved()) {
            OrderType.txt = EntityTypes.orderType.getProperty("Txt");
        }

        // The Pneus group mixes numbered fields (Sulco01 to Sulco05) with a plain "Sulcos". Each
        // is a distinct property name and must keep its own lookup string.
        if (!Pneus.dot.isRemoved()) {
            Pneus.dot = EntityTypes.pneus.getProperty("Dot");
        }

        if (!Pneus.mail.isRemoved()) {
            Pneus.mail = EntityTypes.pneus.getProperty("Mail");
        }

        if (!Pneus.sulcos.isRemoved()) {
            Pneus.sulcos = EntityTypes.pneus.getProperty("Sulcos");
        }

        if (!Pneus.equnr.isRemoved()) {
            Pneus.equnr = EntityTypes.pneus.getProperty("Equnr");
        }

        if (!Pneus.descEstrutura.isRemoved()) {
            Pneus.descEstrutura = EntityTypes.pneus.getProperty("DescEstrutura");
        }

        if (!Pneus.idTrecap.isRemoved()) {
            Pneus.idTrecap = EntityTypes.pneus.getProperty("IdTrecap");
        }

        if (!Pneus.pbEixo.isRemoved()) {
            Pneus.pbEixo = EntityTypes.pneus.getProperty("PbEixo");
        }

        if (!Pneus.descTrecap.isRemoved()) {
            Pneus.descTrecap = EntityTypes.pneus.getProperty("DescTrecap");
        }

        if (!Pneus.serge.isRemoved()) {
            Pneus.serge = EntityTypes.pneus.getProperty("Serge");
        }

        if (!Pneus.idDimensao.isRemoved()) {
            Pneus.idDimensao = EntityTypes.pneus.getProperty("IdDimensao");
        }

        if (!Pneus.invnr.isRemoved()) {
            Pneus.invnr = EntityTypes.pneus.getProperty("Invnr");
        }

        if (!Pneus.descDimensao.isRemoved()) {
            Pneus.descDimensao = EntityTypes.pneus.getProperty("DescDimensao");
        }

        if (!Pneus.hequiAtual.isRemoved()) {
            Pneus.hequiAtual = EntityTypes.pneus.getProperty("HequiAtual");
        }

        if (!Pneus.herst.isRemoved()) {
            Pneus.herst = EntityTypes.pneus.getProperty("Herst");
        }

        if (!Pneus.invnrAtual.isRemoved()) {
            Pneus.invnrAtual = EntityTypes.pneus.getProperty("InvnrAtual");
        }

        if (!Pneus.eixoAtual.isRemoved()) {
            Pneus.eixoAtual = EntityTypes.pneus.getProperty("EixoAtual");
        }

        if (!Pneus.fleetCat.isRemoved()) {
            Pneus.fleetCat = EntityTypes.pneus.getProperty("FleetCat");
        }

        if (!Pneus.posicaoAtual.isRemoved()) {
            Pneus.posicaoAtual = EntityTypes.pneus.getProperty("PosicaoAtual");
        }

        if (!Pneus.posicaoPneu.isRemoved()) {
            Pneus.posicaoPneu = EntityTypes.pneus.getProperty("PosicaoPneu");
        }

        if (!Pneus.hequiDestino.isRemoved()) {
            Pneus.hequiDestino = EntityTypes.pneus.getProperty("HequiDestino");
        }

        if (!Pneus.invnrDestino.isRemoved()) {
            Pneus.invnrDestino = EntityTypes.pneus.getProperty("InvnrDestino");
        }

        if (!Pneus.eixoDestino.isRemoved()) {
            Pneus.eixoDestino = EntityTypes.pneus.getProperty("EixoDestino");
        }

        if (!Pneus.posicaoDestino.isRemoved()) {
            Pneus.posicaoDestino = EntityTypes.pneus.getProperty("PosicaoDestino");
        }

        if (!Pneus.idMotivo.isRemoved()) {
            Pneus.idMotivo = EntityTypes.pneus.getProperty("IdMotivo");
        }

        if (!Pneus.descMotivo.isRemoved()) {
            Pneus.descMotivo = EntityTypes.pneus.getProperty("DescMotivo");
        }

        if (!Pneus.equnrAplic.isRemoved()) {
            Pneus.equnrAplic = EntityTypes.pneus.getProperty("EqunrAplic");
        }

        if (!Pneus.invnrAplic.isRemoved()) {
            Pneus.invnrAplic = EntityTypes.pneus.getProperty("InvnrAplic");
        }

        if (!Pneus.sulco01.isRemoved()) {
            Pneus.sulco01 = EntityTypes.pneus.getProperty("Sulco01");
        }

        if (!Pneus.sulco02.isRemoved()) {
            Pneus.sulco02 = EntityTypes.pneus.getProperty("Sulco02");
        }

        if (!Pneus.sulco03.isRemoved()) {
            Pneus.sulco03 = EntityTypes.pneus.getProperty("Sulco03");
        }

        if (!Pneus.sulco04.isRemoved()) {
            Pneus.sulco04 = EntityTypes.pneus.getProperty("Sulco04");
        }

        if (!Pneus.sulco05.isRemoved()) {
            Pneus.sulco05 = EntityTypes.pneus.getProperty("Sulco05");
        }

        if (!Pneus.calibragem.isRemoved()) {
            Pneus.calibragem = EntityTypes.pneus.getProperty("Calibragem");
        }

        if (!Pneus.posicaoSr.isRemoved()) {
            Pneus.posicaoSr = EntityTypes.pneus.getProperty("PosicaoSr");
        }

        if (!Pneus.objnr.isRemoved()) {
            Pneus.objnr = EntityTypes.pneus.getProperty("Objnr");
        }

        if (!Pneus.itime.isRemoved()) {
            Pneus.itime = EntityTypes.pneus.getProperty("Itime");
        }

        if (!Pneus.idate.isRemoved()) {
            Pneus.idate = EntityTypes.pneus.getProperty("Idate");
        }

        if (!Pneus.equnrSup.isRemoved()) {
            Pneus.equnrSup = EntityTypes.pneus.getProperty("EqunrSup");
        }

        // PneusDefinirStatus and PneusEnviar share most property names but are resolved
        // separately. A name added to or dropped from one entity type needs its own block in that
        // type's group.
        if (!PneusDefinirStatus.equnr.isRemoved()) {
            PneusDefinirStatus.equnr = EntityTypes.pneusDefinirStatus.getProperty("Equnr");
        }

        if (!PneusDefinirStatus.invnr.isRemoved()) {
            PneusDefinirStatus.invnr = EntityTypes.pneusDefinirStatus.getProperty("Invnr");
        }

        if (!PneusDefinirStatus.herst.isRemoved()) {
            PneusDefinirStatus.herst = EntityTypes.pneusDefinirStatus.getProperty("Herst");
        }

        if (!PneusDefinirStatus.ktx01.isRemoved()) {
            PneusDefinirStatus.ktx01 = EntityTypes.pneusDefinirStatus.getProperty("Ktx01");
        }

        if (!PneusDefinirStatus.vidaAtual.isRemoved()) {
            PneusDefinirStatus.vidaAtual = EntityTypes.pneusDefinirStatus.getProperty("VidaAtual");
        }

        if (!PneusDefinirStatus.estat.isRemoved()) {
            PneusDefinirStatus.estat = EntityTypes.pneusDefinirStatus.getProperty("Estat");
        }

        if (!PneusDefinirStatus.txt30.isRemoved()) {
            PneusDefinirStatus.txt30 = EntityTypes.pneusDefinirStatus.getProperty("Txt30");
        }

        if (!PneusDefinirStatus.dtAcao.isRemoved()) {
            PneusDefinirStatus.dtAcao = EntityTypes.pneusDefinirStatus.getProperty("DtAcao");
        }

        if (!PneusDefinirStatus.hrAcao.isRemoved()) {
            PneusDefinirStatus.hrAcao = EntityTypes.pneusDefinirStatus.getProperty("HrAcao");
        }

        if (!PneusDefinirStatus.usrAcao.isRemoved()) {
            PneusDefinirStatus.usrAcao = EntityTypes.pneusDefinirStatus.getProperty("UsrAcao");
        }

        if (!PneusDefinirStatus.aufnr.isRemoved()) {
            PneusDefinirStatus.aufnr = EntityTypes.pneusDefinirStatus.getProperty("Aufnr");
        }

        if (!PneusDefinirStatus.lifnr.isRemoved()) {
            PneusDefinirStatus.lifnr = EntityTypes.pneusDefinirStatus.getProperty("Lifnr");
        }

        if (!PneusDefinirStatus.evrtn.isRemoved()) {
            PneusDefinirStatus.evrtn = EntityTypes.pneusDefinirStatus.getProperty("Evrtn");
        }

        if (!PneusDefinirStatus.qmnum.isRemoved()) {
            PneusDefinirStatus.qmnum = EntityTypes.pneusDefinirStatus.getProperty("Qmnum");
        }

        if (!PneusDefinirStatus.nfEnvio.isRemoved()) {
            PneusDefinirStatus.nfEnvio = EntityTypes.pneusDefinirStatus.getProperty("NfEnvio");
        }

        if (!PneusDefinirStatus.nfReceb.isRemoved()) {
            PneusDefinirStatus.nfReceb = EntityTypes.pneusDefinirStatus.getProperty("NfReceb");
        }

        if (!PneusDefinirStatus.estatAval.isRemoved()) {
            PneusDefinirStatus.estatAval = EntityTypes.pneusDefinirStatus.getProperty("EstatAval");
        }

        if (!PneusDefinirStatus.valorVenda.isRemoved()) {
            PneusDefinirStatus.valorVenda = EntityTypes.pneusDefinirStatus.getProperty("ValorVenda");
        }

        if (!PneusDefinirStatus.flag.isRemoved()) {
            PneusDefinirStatus.flag = EntityTypes.pneusDefinirStatus.getProperty("Flag");
        }

        if (!PneusDefinirStatus.name.isRemoved()) {
            PneusDefinirStatus.name = EntityTypes.pneusDefinirStatus.getProperty("Name");
        }

        if (!PneusDefinirStatus.idDestino.isRemoved()) {
            PneusDefinirStatus.idDestino = EntityTypes.pneusDefinirStatus.getProperty("IdDestino");
        }

        if (!PneusDefinirStatus.idMotivo.isRemoved()) {
            PneusDefinirStatus.idMotivo = EntityTypes.pneusDefinirStatus.getProperty("IdMotivo");
        }

        if (!PneusDefinirStatus.idCausa.isRemoved()) {
            PneusDefinirStatus.idCausa = EntityTypes.pneusDefinirStatus.getProperty("IdCausa");
        }

        if (!PneusDefinirStatus.vlconserto.isRemoved()) {
            PneusDefinirStatus.vlconserto = EntityTypes.pneusDefinirStatus.getProperty("Vlconserto");
        }

        if (!PneusDefinirStatus.dtEnvio.isRemoved()) {
            PneusDefinirStatus.dtEnvio = EntityTypes.pneusDefinirStatus.getProperty("DtEnvio");
        }

        if (!PneusDefinirStatus.hrEnvio.isRemoved()) {
            PneusDefinirStatus.hrEnvio = EntityTypes.pneusDefinirStatus.getProperty("HrEnvio");
        }

        if (!PneusDefinirStatus.usrEnvio.isRemoved()) {
            PneusDefinirStatus.usrEnvio = EntityTypes.pneusDefinirStatus.getProperty("UsrEnvio");
        }

        if (!PneusDefinirStatus.sulco01.isRemoved()) {
            PneusDefinirStatus.sulco01 = EntityTypes.pneusDefinirStatus.getProperty("Sulco01");
        }

        if (!PneusDefinirStatus.sulco02.isRemoved()) {
            PneusDefinirStatus.sulco02 = EntityTypes.pneusDefinirStatus.getProperty("Sulco02");
        }

        if (!PneusDefinirStatus.sulco03.isRemoved()) {
            PneusDefinirStatus.sulco03 = EntityTypes.pneusDefinirStatus.getProperty("Sulco03");
        }

        if (!PneusDefinirStatus.sulco04.isRemoved()) {
            PneusDefinirStatus.sulco04 = EntityTypes.pneusDefinirStatus.getProperty("Sulco04");
        }

        if (!PneusDefinirStatus.sulco05.isRemoved()) {
            PneusDefinirStatus.sulco05 = EntityTypes.pneusDefinirStatus.getProperty("Sulco05");
        }

        if (!PneusDefinirStatus.idAplicacao.isRemoved()) {
            PneusDefinirStatus.idAplicacao = EntityTypes.pneusDefinirStatus.getProperty("IdAplicacao");
        }

        if (!PneusDefinirStatus.idEstrutura.isRemoved()) {
            PneusDefinirStatus.idEstrutura = EntityTypes.pneusDefinirStatus.getProperty("IdEstrutura");
        }

        if (!PneusDefinirStatus.mmOriginal.isRemoved()) {
            PneusDefinirStatus.mmOriginal = EntityTypes.pneusDefinirStatus.getProperty("MmOriginal");
        }

        if (!PneusDefinirStatus.desenhoPneu.isRemoved()) {
            PneusDefinirStatus.desenhoPneu = EntityTypes.pneusDefinirStatus.getProperty("DesenhoPneu");
        }

        if (!PneusDefinirStatus.idTrecap.isRemoved()) {
            PneusDefinirStatus.idTrecap = EntityTypes.pneusDefinirStatus.getProperty("IdTrecap");
        }

        if (!PneusDefinirStatus.calibragem.isRemoved()) {
            PneusDefinirStatus.calibragem = EntityTypes.pneusDefinirStatus.getProperty("Calibragem");
        }

        if (!PneusDefinirStatus.swerk.isRemoved()) {
            PneusDefinirStatus.swerk = EntityTypes.pneusDefinirStatus.getProperty("Swerk");
        }

        if (!PneusDefinirStatus.lote.isRemoved()) {
            PneusDefinirStatus.lote = EntityTypes.pneusDefinirStatus.getProperty("Lote");
        }

        if (!PneusDefinirStatus.msgtype.isRemoved()) {
            PneusDefinirStatus.msgtype = EntityTypes.pneusDefinirStatus.getProperty("Msgtype");
        }

        if (!PneusDefinirStatus.msgid.isRemoved()) {
            PneusDefinirStatus.msgid = EntityTypes.pneusDefinirStatus.getProperty("Msgid");
        }

        if (!PneusDefinirStatus.msgnr.isRemoved()) {
            PneusDefinirStatus.msgnr = EntityTypes.pneusDefinirStatus.getProperty("Msgnr");
        }

        if (!PneusDefinirStatus.message.isRemoved()) {
            PneusDefinirStatus.message = EntityTypes.pneusDefinirStatus.getProperty("Message");
        }

        if (!PneusDefinirStatus.icone.isRemoved()) {
            PneusDefinirStatus.icone = EntityTypes.pneusDefinirStatus.getProperty("Icone");
        }

        if (!PneusDefinirStatus.state.isRemoved()) {
            PneusDefinirStatus.state = EntityTypes.pneusDefinirStatus.getProperty("State");
        }

        if (!PneusDefinirStatus.change.isRemoved()) {
            PneusDefinirStatus.change = EntityTypes.pneusDefinirStatus.getProperty("Change");
        }

        // The PneusEnviar fields are handled the same way, resolved on the pneusEnviar entity
        // type.
        if (!PneusEnviar.equnr.isRemoved()) {
            PneusEnviar.equnr = EntityTypes.pneusEnviar.getProperty("Equnr");
        }

        if (!PneusEnviar.idBandarolEnv.isRemoved()) {
            PneusEnviar.idBandarolEnv = EntityTypes.pneusEnviar.getProperty("IdBandarolEnv");
        }

        // "IdCausa1", "IdCausa2" and the later "IdCausa" are three separate properties. Each field
        // needs its own exact name.
        if (!PneusEnviar.idCausa1.isRemoved()) {
            PneusEnviar.idCausa1 = EntityTypes.pneusEnviar.getProperty("IdCausa1");
        }

        if (!PneusEnviar.invnr.isRemoved()) {
            PneusEnviar.invnr = EntityTypes.pneusEnviar.getProperty("Invnr");
        }

        if (!PneusEnviar.idBandarolRec.isRemoved()) {
            PneusEnviar.idBandarolRec = EntityTypes.pneusEnviar.getProperty("IdBandarolRec");
        }

        if (!PneusEnviar.idCausa2.isRemoved()) {
            PneusEnviar.idCausa2 = EntityTypes.pneusEnviar.getProperty("IdCausa2");
        }

        if (!PneusEnviar.herst.isRemoved()) {
            PneusEnviar.herst = EntityTypes.pneusEnviar.getProperty("Herst");
        }

        if (!PneusEnviar.ktx01.isRemoved()) {
            PneusEnviar.ktx01 = EntityTypes.pneusEnviar.getProperty("Ktx01");
        }

        if (!PneusEnviar.vidaAtual.isRemoved()) {
            PneusEnviar.vidaAtual = EntityTypes.pneusEnviar.getProperty("VidaAtual");
        }

        if (!PneusEnviar.estat.isRemoved()) {
            PneusEnviar.estat = EntityTypes.pneusEnviar.getProperty("Estat");
        }

        if (!PneusEnviar.txt30.isRemoved()) {
            PneusEnviar.txt30 = EntityTypes.pneusEnviar.getProperty("Txt30");
        }

        if (!PneusEnviar.dtAcao.isRemoved()) {
            PneusEnviar.dtAcao = EntityTypes.pneusEnviar.getProperty("DtAcao");
        }

        if (!PneusEnviar.hrAcao.isRemoved()) {
            PneusEnviar.hrAcao = EntityTypes.pneusEnviar.getProperty("HrAcao");
        }

        if (!PneusEnviar.usrAcao.isRemoved()) {
            PneusEnviar.usrAcao = EntityTypes.pneusEnviar.getProperty("UsrAcao");
        }

        if (!PneusEnviar.aufnr.isRemoved()) {
            PneusEnviar.aufnr = EntityTypes.pneusEnviar.getProperty("Aufnr");
        }

        if (!PneusEnviar.lifnr.isRemoved()) {
            PneusEnviar.lifnr = EntityTypes.pneusEnviar.getProperty("Lifnr");
        }

        if (!PneusEnviar.evrtn.isRemoved()) {
            PneusEnviar.evrtn = EntityTypes.pneusEnviar.getProperty("Evrtn");
        }

        if (!PneusEnviar.qmnum.isRemoved()) {
            PneusEnviar.qmnum = EntityTypes.pneusEnviar.getProperty("Qmnum");
        }

        if (!PneusEnviar.nfEnvio.isRemoved()) {
            PneusEnviar.nfEnvio = EntityTypes.pneusEnviar.getProperty("NfEnvio");
        }

        if (!PneusEnviar.nfReceb.isRemoved()) {
            PneusEnviar.nfReceb = EntityTypes.pneusEnviar.getProperty("NfReceb");
        }

        if (!PneusEnviar.estatAval.isRemoved()) {
            PneusEnviar.estatAval = EntityTypes.pneusEnviar.getProperty("EstatAval");
        }

        if (!PneusEnviar.valorVenda.isRemoved()) {
            PneusEnviar.valorVenda = EntityTypes.pneusEnviar.getProperty("ValorVenda");
        }

        if (!PneusEnviar.flag.isRemoved()) {
            PneusEnviar.flag = EntityTypes.pneusEnviar.getProperty("Flag");
        }

        if (!PneusEnviar.name.isRemoved()) {
            PneusEnviar.name = EntityTypes.pneusEnviar.getProperty("Name");
        }

        if (!PneusEnviar.idDestino.isRemoved()) {
            PneusEnviar.idDestino = EntityTypes.pneusEnviar.getProperty("IdDestino");
        }

        if (!PneusEnviar.idMotivo.isRemoved()) {
            PneusEnviar.idMotivo = EntityTypes.pneusEnviar.getProperty("IdMotivo");
        }

        // This is the unnumbered "IdCausa", distinct from the IdCausa1 and IdCausa2 fields
        // resolved above.
        if (!PneusEnviar.idCausa.isRemoved()) {
            PneusEnviar.idCausa = EntityTypes.pneusEnviar.getProperty("IdCausa");
        }

        if (!PneusEnviar.vlconserto.isRemoved()) {
            PneusEnviar.vlconserto = EntityTypes.pneusEnviar.getProperty("Vlconserto");
        }

        if (!PneusEnviar.usrEnvio.isRemoved()) {
            PneusEnviar.usrEnvio = EntityTypes.pneusEnviar.getProperty("UsrEnvio");
        }

        if (!PneusEnviar.dtEnvio.isRemoved()) {
            PneusEnviar.dtEnvio = EntityTypes.pneusEnviar.getProperty("DtEnvio");
        }

        if (!PneusEnviar.hrEnvio.isRemoved()) {
            PneusEnviar.hrEnvio = EntityTypes.pneusEnviar.getProperty("HrEnvio");
        }

        if (!PneusEnviar.sulco01.isRemoved()) {
            PneusEnviar.sulco01 = EntityTypes.pneusEnviar.getProperty("Sulco01");
        }

        if (!PneusEnviar.sulco02.isRemoved()) {
            PneusEnviar.sulco02 = EntityTypes.pneusEnviar.getProperty("Sulco02");
        }

        if (!PneusEnviar.sulco03.isRemoved()) {
            PneusEnviar.sulco03 = EntityTypes.pneusEnviar.getProperty("Sulco03");
        }

        if (!PneusEnviar.sulco04.isRemoved()) {
            PneusEnviar.sulco04 = EntityTypes.pneusEnviar.getProperty("Sulco04");
        }

        if (!PneusEnviar.sulco05.isRemoved()) {
            PneusEnviar.sulco05 = EntityTypes.pneusEnviar.getProperty("Sulco05");
        }

        if (!PneusEnviar.idAplicacao.isRemoved()) {
            PneusEnviar.idAplicacao = EntityTypes.pneusEnviar.getProperty("IdAplicacao");
        }

        if (!PneusEnviar.idEstrutura.isRemoved()) {
            PneusEnviar.idEstrutura = EntityTypes.pneusEnviar.getProperty("IdEstrutura");
        }

        if (!PneusEnviar.mmOriginal.isRemoved()) {
            PneusEnviar.mmOriginal = EntityTypes.pneusEnviar.getProperty("MmOriginal");
        }

        if (!PneusEnviar.desenhoPneu.isRemoved()) {
            PneusEnviar.desenhoPneu = EntityTypes.pneusEnviar.getProperty("DesenhoPneu");
        }

        if (!PneusEnviar.idTrecap.isRemoved()) {
            PneusEnviar.idTrecap = EntityTypes.pneusEnviar.getProperty("IdTrecap");
        }

        if (!PneusEnviar.calibragem.isRemoved()) {
            PneusEnviar.calibragem = EntityTypes.pneusEnviar.getProperty("Calibragem");
        }

        if (!PneusEnviar.swerk.isRemoved()) {
            PneusEnviar.swerk = EntityTypes.pneusEnviar.getProperty("Swerk");
        }

        if (!PneusEnviar.lote.isRemoved()) {
            PneusEnviar.lote = EntityTypes.pneusEnviar.getProperty("Lote");
        }

        if (!PneusEnviar.msgtype.isRemoved()) {
            PneusEnviar.msgtype = EntityTypes.pneusEnviar.getProperty("Msgtype");
        }

        if (!PneusEnviar.msgid.isRemoved()) {
            PneusEnviar.msgid = EntityTypes.pneusEnviar.getProperty("Msgid");
        }

        if (!PneusEnviar.msgnr.isRemoved()) {
            PneusEnviar.msgnr = EntityTypes.pneusEnviar.getProperty("Msgnr");
        }

        if (!PneusEnviar.message.isRemoved()) {
            PneusEnviar.message = EntityTypes.pneusEnviar.getProperty("Message");
        }

        if (!PneusEnviar.icone.isRemoved()) {
            PneusEnviar.icone = EntityTypes.pneusEnviar.getProperty("Icone");
        }

        if (!PneusEnviar.state.isRemoved()) {
            PneusEnviar.state = EntityTypes.pneusEnviar.getProperty("State");
        }

        if (!PneusEnviar.change.isRemoved()) {
            PneusEnviar.change = EntityTypes.pneusEnviar.getProperty("Change");
        }

        // Only these three PneusEstoque fields are re-pointed by this method. Any other static
        // Property field on that class keeps the object it already holds.
        if (!PneusEstoque.dot.isRemoved()) {
            PneusEstoque.dot = EntityTypes.pneusEstoque.getProperty("Dot");
        }

        if (!PneusEstoque.idDimensao.isRemoved()) {
            PneusEstoque.idDimensao = EntityTypes.pneusEstoque.getProperty("IdDimensao");
        }

        if (!PneusEstoque.mail.isRemoved()) {
            PneusEstoque.mail = EntityTypes.pneusEstoque.getProperty("Mail");
        }
    }
}
