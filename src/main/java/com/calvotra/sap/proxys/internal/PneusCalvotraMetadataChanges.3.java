package com.calvotra.sap.proxys.internal;
import com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes;
import com.calvotra.sap.proxys.PneusEstoque;
import com.calvotra.sap.proxys.PneusMovimentados;
import com.calvotra.sap.proxys.PneusReceber;
import com.calvotra.sap.proxys.ProjecaoDinamica;
import com.calvotra.sap.proxys.Reforma;
import com.calvotra.sap.proxys.RegrasCentroManutencao;
import com.calvotra.sap.proxys.Return;
import com.calvotra.sap.proxys.StatusAvaliacao;
import com.calvotra.sap.proxys.Sucata;
import com.calvotra.sap.proxys.TipoRecapagem;
import com.calvotra.sap.proxys.TipoVeiculo;
import com.calvotra.sap.proxys.TipoVeiculoDimensao;
import com.calvotra.sap.proxys.UserCentroManutencao;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;

/**
 * Abstract with only a static member, so the class cannot be instantiated and is used purely as a
 * holder for merge3. All state it changes lives in the static property fields of the proxy
 * classes, not here.
 */
public abstract class PneusCalvotraMetadataChanges {

    // Re-binds the property handles of each proxy class to the matching entity type of the
    // metadata, skipping any property that has been removed.
    private static void merge3(CsdlDocument document) {
        // The document parameter is handed to Ignore only so it counts as used. Every lookup below
        // goes through the EntityTypes members, never through document, so those members must
        // already describe the metadata being merged before this method runs.
        Ignore.valueOf_any(document);
        // Each block reads isRemoved() on the field's current value before replacing it, so every
        // handle must be non-null on entry or the call throws a NullPointerException. A handle
        // that reports removed is left untouched and keeps pointing at its earlier property, and
        // no lookup is made for it. The blocks are independent: each reads one field and writes
        // only that same field, and EntityTypes is only read, so reordering them changes nothing.
        // The string passed to getProperty is the metadata's property name, in PascalCase with
        // exact case, while the Java field is camelCase. For example, field idEstrutura is bound
        // to "IdEstrutura". Renaming the field does not change which property it is bound to; only
        // the string does.
        if (!PneusEstoque.idEstrutura.isRemoved()) {
            // The new value replaces the static field for every later reader. Any code that copied
            // the old handle into a local or another field before this point keeps the old one,
            // because reassigning a static field does not update existing copies.
            PneusEstoque.idEstrutura = EntityTypes.pneusEstoque.getProperty("IdEstrutura");
        }
        if (!PneusEstoque.sulcos.isRemoved()) {
            PneusEstoque.sulcos = EntityTypes.pneusEstoque.getProperty("Sulcos");
        }
        if (!PneusEstoque.eqart.isRemoved()) {
            PneusEstoque.eqart = EntityTypes.pneusEstoque.getProperty("Eqart");
        }
        if (!PneusEstoque.idTrecap.isRemoved()) {
            PneusEstoque.idTrecap = EntityTypes.pneusEstoque.getProperty("IdTrecap");
        }
        if (!PneusEstoque.pbEixo.isRemoved()) {
            PneusEstoque.pbEixo = EntityTypes.pneusEstoque.getProperty("PbEixo");
        }
        if (!PneusEstoque.descEstrutura.isRemoved()) {
            PneusEstoque.descEstrutura = EntityTypes.pneusEstoque.getProperty("DescEstrutura");
        }
        if (!PneusEstoque.descTrecap.isRemoved()) {
            PneusEstoque.descTrecap = EntityTypes.pneusEstoque.getProperty("DescTrecap");
        }
        if (!PneusEstoque.idate.isRemoved()) {
            PneusEstoque.idate = EntityTypes.pneusEstoque.getProperty("Idate");
        }
        if (!PneusEstoque.equnr.isRemoved()) {
            PneusEstoque.equnr = EntityTypes.pneusEstoque.getProperty("Equnr");
        }
        if (!PneusEstoque.itime.isRemoved()) {
            PneusEstoque.itime = EntityTypes.pneusEstoque.getProperty("Itime");
        }
        if (!PneusEstoque.invnr.isRemoved()) {
            PneusEstoque.invnr = EntityTypes.pneusEstoque.getProperty("Invnr");
        }
        if (!PneusEstoque.eqktx.isRemoved()) {
            PneusEstoque.eqktx = EntityTypes.pneusEstoque.getProperty("Eqktx");
        }
        if (!PneusEstoque.herst.isRemoved()) {
            PneusEstoque.herst = EntityTypes.pneusEstoque.getProperty("Herst");
        }
        if (!PneusEstoque.desenhoPneu.isRemoved()) {
            PneusEstoque.desenhoPneu = EntityTypes.pneusEstoque.getProperty("DesenhoPneu");
        }
        if (!PneusEstoque.estat.isRemoved()) {
            PneusEstoque.estat = EntityTypes.pneusEstoque.getProperty("Estat");
        }
        if (!PneusEstoque.txt30.isRemoved()) {
            PneusEstoque.txt30 = EntityTypes.pneusEstoque.getProperty("Txt30");
        }
        if (!PneusEstoque.fleetCat.isRemoved()) {
            PneusEstoque.fleetCat = EntityTypes.pneusEstoque.getProperty("FleetCat");
        }
        if (!PneusEstoque.objnr.isRemoved()) {
            PneusEstoque.objnr = EntityTypes.pneusEstoque.getProperty("Objnr");
        }
        if (!PneusEstoque.img.isRemoved()) {
            PneusEstoque.img = EntityTypes.pneusEstoque.getProperty("Img");
        }
        // Sulco01 to Sulco05 are five separate properties, each with its own field and lookup,
        // alongside the separate Sulcos property. A sixth one in the metadata would never be bound
        // here unless a matching field and block were added.
        if (!PneusEstoque.sulco01.isRemoved()) {
            PneusEstoque.sulco01 = EntityTypes.pneusEstoque.getProperty("Sulco01");
        }
        if (!PneusEstoque.sulco02.isRemoved()) {
            PneusEstoque.sulco02 = EntityTypes.pneusEstoque.getProperty("Sulco02");
        }
        if (!PneusEstoque.sulco03.isRemoved()) {
            PneusEstoque.sulco03 = EntityTypes.pneusEstoque.getProperty("Sulco03");
        }
        if (!PneusEstoque.sulco04.isRemoved()) {
            PneusEstoque.sulco04 = EntityTypes.pneusEstoque.getProperty("Sulco04");
        }
        if (!PneusEstoque.sulco05.isRemoved()) {
            PneusEstoque.sulco05 = EntityTypes.pneusEstoque.getProperty("Sulco05");
        }
        if (!PneusEstoque.calibragem.isRemoved()) {
            PneusEstoque.calibragem = EntityTypes.pneusEstoque.getProperty("Calibragem");
        }
        if (!PneusEstoque.serge.isRemoved()) {
            PneusEstoque.serge = EntityTypes.pneusEstoque.getProperty("Serge");
        }
        if (!PneusEstoque.descDimensao.isRemoved()) {
            PneusEstoque.descDimensao = EntityTypes.pneusEstoque.getProperty("DescDimensao");
        }
        // PneusMovimentados, Reforma and Sucata bind the same set of property names, such as
        // Equnr, Seq and DtAloc. Each is looked up in its own entity type, though. When a block is
        // copied from one of these classes to another, both the proxy class and the EntityTypes
        // member must be changed together, or a field ends up holding a property of a different
        // entity type.
        if (!PneusMovimentados.change.isRemoved()) {
            PneusMovimentados.change = EntityTypes.pneusMovimentados.getProperty("Change");
        }
        if (!PneusMovimentados.idMtdes.isRemoved()) {
            PneusMovimentados.idMtdes = EntityTypes.pneusMovimentados.getProperty("IdMtdes");
        }
        // Equnr is also bound in PneusEstoque, PneusReceber, Reforma and Sucata. These are five
        // distinct handles, one per entity type, and not one shared property.
        if (!PneusMovimentados.equnr.isRemoved()) {
            PneusMovimentados.equnr = EntityTypes.pneusMovimentados.getProperty("Equnr");
        }
        if (!PneusMovimentados.seq.isRemoved()) {
            PneusMovimentados.seq = EntityTypes.pneusMovimentados.getProperty("Seq");
        }
        if (!PneusMovimentados.vidaAtual.isRemoved()) {
            PneusMovimentados.vidaAtual = EntityTypes.pneusMovimentados.getProperty("VidaAtual");
        }
        if (!PneusMovimentados.dtAloc.isRemoved()) {
            PneusMovimentados.dtAloc = EntityTypes.pneusMovimentados.getProperty("DtAloc");
        }
        if (!PneusMovimentados.hrAloc.isRemoved()) {
            PneusMovimentados.hrAloc = EntityTypes.pneusMovimentados.getProperty("HrAloc");
        }
        if (!PneusMovimentados.usrAloc.isRemoved()) {
            PneusMovimentados.usrAloc = EntityTypes.pneusMovimentados.getProperty("UsrAloc");
        }
        if (!PneusMovimentados.hequi.isRemoved()) {
            PneusMovimentados.hequi = EntityTypes.pneusMovimentados.getProperty("Hequi");
        }
        if (!PneusMovimentados.cav.isRemoved()) {
            PneusMovimentados.cav = EntityTypes.pneusMovimentados.getProperty("Cav");
        }
        if (!PneusMovimentados.eixo.isRemoved()) {
            PneusMovimentados.eixo = EntityTypes.pneusMovimentados.getProperty("Eixo");
        }
        if (!PneusMovimentados.posicao.isRemoved()) {
            PneusMovimentados.posicao = EntityTypes.pneusMovimentados.getProperty("Posicao");
        }
        if (!PneusMovimentados.hodoInicial.isRemoved()) {
            PneusMovimentados.hodoInicial = EntityTypes.pneusMovimentados.getProperty("HodoInicial");
        }
        if (!PneusMovimentados.hodoFinal.isRemoved()) {
            PneusMovimentados.hodoFinal = EntityTypes.pneusMovimentados.getProperty("HodoFinal");
        }
        if (!PneusMovimentados.hodoTotal.isRemoved()) {
            PneusMovimentados.hodoTotal = EntityTypes.pneusMovimentados.getProperty("HodoTotal");
        }
        if (!PneusMovimentados.idMotivo.isRemoved()) {
            PneusMovimentados.idMotivo = EntityTypes.pneusMovimentados.getProperty("IdMotivo");
        }
        if (!PneusMovimentados.idDestino.isRemoved()) {
            PneusMovimentados.idDestino = EntityTypes.pneusMovimentados.getProperty("IdDestino");
        }
        if (!PneusMovimentados.idCausa.isRemoved()) {
            PneusMovimentados.idCausa = EntityTypes.pneusMovimentados.getProperty("IdCausa");
        }
        if (!PneusMovimentados.observacao.isRemoved()) {
            PneusMovimentados.observacao = EntityTypes.pneusMovimentados.getProperty("Observacao");
        }
        if (!PneusMovimentados.tpAloc.isRemoved()) {
            PneusMovimentados.tpAloc = EntityTypes.pneusMovimentados.getProperty("TpAloc");
        }
        if (!PneusMovimentados.stat.isRemoved()) {
            PneusMovimentados.stat = EntityTypes.pneusMovimentados.getProperty("Stat");
        }
        if (!PneusMovimentados.iloan.isRemoved()) {
            PneusMovimentados.iloan = EntityTypes.pneusMovimentados.getProperty("Iloan");
        }
        if (!PneusMovimentados.aufnr.isRemoved()) {
            PneusMovimentados.aufnr = EntityTypes.pneusMovimentados.getProperty("Aufnr");
        }
        if (!PneusMovimentados.vlequi.isRemoved()) {
            PneusMovimentados.vlequi = EntityTypes.pneusMovimentados.getProperty("Vlequi");
        }
        if (!PneusMovimentados.vlconserto.isRemoved()) {
            PneusMovimentados.vlconserto = EntityTypes.pneusMovimentados.getProperty("Vlconserto");
        }
        if (!PneusMovimentados.lifnr.isRemoved()) {
            PneusMovimentados.lifnr = EntityTypes.pneusMovimentados.getProperty("Lifnr");
        }
        if (!PneusMovimentados.nfEnvio.isRemoved()) {
            PneusMovimentados.nfEnvio = EntityTypes.pneusMovimentados.getProperty("NfEnvio");
        }
        if (!PneusMovimentados.usrEnvio.isRemoved()) {
            PneusMovimentados.usrEnvio = EntityTypes.pneusMovimentados.getProperty("UsrEnvio");
        }
        if (!PneusMovimentados.dtEnvio.isRemoved()) {
            PneusMovimentados.dtEnvio = EntityTypes.pneusMovimentados.getProperty("DtEnvio");
        }
        if (!PneusMovimentados.hrEnvio.isRemoved()) {
            PneusMovimentados.hrEnvio = EntityTypes.pneusMovimentados.getProperty("HrEnvio");
        }
        if (!PneusMovimentados.nfReceb.isRemoved()) {
            PneusMovimentados.nfReceb = EntityTypes.pneusMovimentados.getProperty("NfReceb");
        }
        if (!PneusMovimentados.usrReceb.isRemoved()) {
            PneusMovimentados.usrReceb = EntityTypes.pneusMovimentados.getProperty("UsrReceb");
        }
        if (!PneusMovimentados.dtReceb.isRemoved()) {
            PneusMovimentados.dtReceb = EntityTypes.pneusMovimentados.getProperty("DtReceb");
        }
        if (!PneusMovimentados.hrReceb.isRemoved()) {
            PneusMovimentados.hrReceb = EntityTypes.pneusMovimentados.getProperty("HrReceb");
        }
        if (!PneusMovimentados.pendconf.isRemoved()) {
            PneusMovimentados.pendconf = EntityTypes.pneusMovimentados.getProperty("Pendconf");
        }
        if (!PneusMovimentados.ernam.isRemoved()) {
            PneusMovimentados.ernam = EntityTypes.pneusMovimentados.getProperty("Ernam");
        }
        if (!PneusMovimentados.aedat.isRemoved()) {
            PneusMovimentados.aedat = EntityTypes.pneusMovimentados.getProperty("Aedat");
        }
        if (!PneusMovimentados.hrmod.isRemoved()) {
            PneusMovimentados.hrmod = EntityTypes.pneusMovimentados.getProperty("Hrmod");
        }
        if (!PneusMovimentados.delta.isRemoved()) {
            PneusMovimentados.delta = EntityTypes.pneusMovimentados.getProperty("Delta");
        }
        if (!PneusMovimentados.descPneu.isRemoved()) {
            PneusMovimentados.descPneu = EntityTypes.pneusMovimentados.getProperty("DescPneu");
        }
        if (!PneusMovimentados.descVeiculo.isRemoved()) {
            PneusMovimentados.descVeiculo = EntityTypes.pneusMovimentados.getProperty("DescVeiculo");
        }
        if (!PneusMovimentados.invnr.isRemoved()) {
            PneusMovimentados.invnr = EntityTypes.pneusMovimentados.getProperty("Invnr");
        }
        if (!PneusMovimentados.licenseNum.isRemoved()) {
            PneusMovimentados.licenseNum = EntityTypes.pneusMovimentados.getProperty("LicenseNum");
        }
        if (!PneusMovimentados.descMotivo.isRemoved()) {
            PneusMovimentados.descMotivo = EntityTypes.pneusMovimentados.getProperty("DescMotivo");
        }
        if (!PneusMovimentados.descCausa.isRemoved()) {
            PneusMovimentados.descCausa = EntityTypes.pneusMovimentados.getProperty("DescCausa");
        }
        if (!PneusMovimentados.descDestino.isRemoved()) {
            PneusMovimentados.descDestino = EntityTypes.pneusMovimentados.getProperty("DescDestino");
        }
        // Estat and Txt30 occur in several entity types below as well. Each class's field is still
        // bound only through its own EntityTypes member.
        if (!PneusMovimentados.estat.isRemoved()) {
            PneusMovimentados.estat = EntityTypes.pneusMovimentados.getProperty("Estat");
        }
        if (!PneusMovimentados.txt30.isRemoved()) {
            PneusMovimentados.txt30 = EntityTypes.pneusMovimentados.getProperty("Txt30");
        }
        // PneusReceber mixes tyre data with message-style properties (Msgtype, Msgid, Msgnr,
        // Message). Message is also a property name in Return. Each is resolved against its own
        // entity type, so the two message fields are different handles even though they share a
        // name.
        if (!PneusReceber.equnr.isRemoved()) {
            PneusReceber.equnr = EntityTypes.pneusReceber.getProperty("Equnr");
        }
        if (!PneusReceber.idBandarolEnv.isRemoved()) {
            PneusReceber.idBandarolEnv = EntityTypes.pneusReceber.getProperty("IdBandarolEnv");
        }
        // IdCausa1, IdCausa2 and the later IdCausa are three separate properties, each needing its
        // own guard and lookup. Binding one does not bind the others.
        if (!PneusReceber.idCausa1.isRemoved()) {
            PneusReceber.idCausa1 = EntityTypes.pneusReceber.getProperty("IdCausa1");
        }
        if (!PneusReceber.sulcos.isRemoved()) {
            PneusReceber.sulcos = EntityTypes.pneusReceber.getProperty("Sulcos");
        }
        if (!PneusReceber.invnr.isRemoved()) {
            PneusReceber.invnr = EntityTypes.pneusReceber.getProperty("Invnr");
        }
        if (!PneusReceber.idBandarolRec.isRemoved()) {
            PneusReceber.idBandarolRec = EntityTypes.pneusReceber.getProperty("IdBandarolRec");
        }
        if (!PneusReceber.idCausa2.isRemoved()) {
            PneusReceber.idCausa2 = EntityTypes.pneusReceber.getProperty("IdCausa2");
        }
        if (!PneusReceber.herst.isRemoved()) {
            PneusReceber.herst = EntityTypes.pneusReceber.getProperty("Herst");
        }
        if (!PneusReceber.ktx01.isRemoved()) {
            PneusReceber.ktx01 = EntityTypes.pneusReceber.getProperty("Ktx01");
        }
        if (!PneusReceber.vidaAtual.isRemoved()) {
            PneusReceber.vidaAtual = EntityTypes.pneusReceber.getProperty("VidaAtual");
        }
        if (!PneusReceber.estat.isRemoved()) {
            PneusReceber.estat = EntityTypes.pneusReceber.getProperty("Estat");
        }
        if (!PneusReceber.txt30.isRemoved()) {
            PneusReceber.txt30 = EntityTypes.pneusReceber.getProperty("Txt30");
        }
        if (!PneusReceber.dtAcao.isRemoved()) {
            PneusReceber.dtAcao = EntityTypes.pneusReceber.getProperty("DtAcao");
        }
        if (!PneusReceber.hrAcao.isRemoved()) {
            PneusReceber.hrAcao = EntityTypes.pneusReceber.getProperty("HrAcao");
        }
        if (!PneusReceber.usrAcao.isRemoved()) {
            PneusReceber.usrAcao = EntityTypes.pneusReceber.getProperty("UsrAcao");
        }
        if (!PneusReceber.aufnr.isRemoved()) {
            PneusReceber.aufnr = EntityTypes.pneusReceber.getProperty("Aufnr");
        }
        if (!PneusReceber.lifnr.isRemoved()) {
            PneusReceber.lifnr = EntityTypes.pneusReceber.getProperty("Lifnr");
        }
        if (!PneusReceber.evrtn.isRemoved()) {
            PneusReceber.evrtn = EntityTypes.pneusReceber.getProperty("Evrtn");
        }
        if (!PneusReceber.qmnum.isRemoved()) {
            PneusReceber.qmnum = EntityTypes.pneusReceber.getProperty("Qmnum");
        }
        if (!PneusReceber.nfEnvio.isRemoved()) {
            PneusReceber.nfEnvio = EntityTypes.pneusReceber.getProperty("NfEnvio");
        }
        if (!PneusReceber.nfReceb.isRemoved()) {
            PneusReceber.nfReceb = EntityTypes.pneusReceber.getProperty("NfReceb");
        }
        // EstatAval is also a property of StatusAvaliacao, bound further down through
        // statusAvaliacao. The two fields stay independent handles.
        if (!PneusReceber.estatAval.isRemoved()) {
            PneusReceber.estatAval = EntityTypes.pneusReceber.getProperty("EstatAval");
        }
        if (!PneusReceber.valorVenda.isRemoved()) {
            PneusReceber.valorVenda = EntityTypes.pneusReceber.getProperty("ValorVenda");
        }
        if (!PneusReceber.flag.isRemoved()) {
            PneusReceber.flag = EntityTypes.pneusReceber.getProperty("Flag");
        }
        if (!PneusReceber.name.isRemoved()) {
            PneusReceber.name = EntityTypes.pneusReceber.getProperty("Name");
        }
        if (!PneusReceber.idDestino.isRemoved()) {
            PneusReceber.idDestino = EntityTypes.pneusReceber.getProperty("IdDestino");
        }
        if (!PneusReceber.idMotivo.isRemoved()) {
            PneusReceber.idMotivo = EntityTypes.pneusReceber.getProperty("IdMotivo");
        }
        if (!PneusReceber.idCausa.isRemoved()) {
            PneusReceber.idCausa = EntityTypes.pneusReceber.getProperty("IdCausa");
        }
        if (!PneusReceber.vlconserto.isRemoved()) {
            PneusReceber.vlconserto = EntityTypes.pneusReceber.getProperty("Vlconserto");
        }
        if (!PneusReceber.usrEnvio.isRemoved()) {
            PneusReceber.usrEnvio = EntityTypes.pneusReceber.getProperty("UsrEnvio");
        }
        if (!PneusReceber.dtEnvio.isRemoved()) {
            PneusReceber.dtEnvio = EntityTypes.pneusReceber.getProperty("DtEnvio");
        }
        if (!PneusReceber.hrEnvio.isRemoved()) {
            PneusReceber.hrEnvio = EntityTypes.pneusReceber.getProperty("HrEnvio");
        }
        if (!PneusReceber.sulco01.isRemoved()) {
            PneusReceber.sulco01 = EntityTypes.pneusReceber.getProperty("Sulco01");
        }
        if (!PneusReceber.sulco02.isRemoved()) {
            PneusReceber.sulco02 = EntityTypes.pneusReceber.getProperty("Sulco02");
        }
        if (!PneusReceber.sulco03.isRemoved()) {
            PneusReceber.sulco03 = EntityTypes.pneusReceber.getProperty("Sulco03");
        }
        if (!PneusReceber.sulco04.isRemoved()) {
            PneusReceber.sulco04 = EntityTypes.pneusReceber.getProperty("Sulco04");
        }
        if (!PneusReceber.sulco05.isRemoved()) {
            PneusReceber.sulco05 = EntityTypes.pneusReceber.getProperty("Sulco05");
        }
        if (!PneusReceber.idAplicacao.isRemoved()) {
            PneusReceber.idAplicacao = EntityTypes.pneusReceber.getProperty("IdAplicacao");
        }
        if (!PneusReceber.idEstrutura.isRemoved()) {
            PneusReceber.idEstrutura = EntityTypes.pneusReceber.getProperty("IdEstrutura");
        }
        if (!PneusReceber.mmOriginal.isRemoved()) {
            PneusReceber.mmOriginal = EntityTypes.pneusReceber.getProperty("MmOriginal");
        }
        if (!PneusReceber.desenhoPneu.isRemoved()) {
            PneusReceber.desenhoPneu = EntityTypes.pneusReceber.getProperty("DesenhoPneu");
        }
        if (!PneusReceber.idTrecap.isRemoved()) {
            PneusReceber.idTrecap = EntityTypes.pneusReceber.getProperty("IdTrecap");
        }
        if (!PneusReceber.calibragem.isRemoved()) {
            PneusReceber.calibragem = EntityTypes.pneusReceber.getProperty("Calibragem");
        }
        if (!PneusReceber.swerk.isRemoved()) {
            PneusReceber.swerk = EntityTypes.pneusReceber.getProperty("Swerk");
        }
        if (!PneusReceber.lote.isRemoved()) {
            PneusReceber.lote = EntityTypes.pneusReceber.getProperty("Lote");
        }
        // These four names share a prefix but are distinct properties, each with its own field.
        // Merging or reusing a handle between them would read the wrong value.
        if (!PneusReceber.msgtype.isRemoved()) {
            PneusReceber.msgtype = EntityTypes.pneusReceber.getProperty("Msgtype");
        }
        if (!PneusReceber.msgid.isRemoved()) {
            PneusReceber.msgid = EntityTypes.pneusReceber.getProperty("Msgid");
        }
        if (!PneusReceber.msgnr.isRemoved()) {
            PneusReceber.msgnr = EntityTypes.pneusReceber.getProperty("Msgnr");
        }
        if (!PneusReceber.message.isRemoved()) {
            PneusReceber.message = EntityTypes.pneusReceber.getProperty("Message");
        }
        if (!PneusReceber.icone.isRemoved()) {
            PneusReceber.icone = EntityTypes.pneusReceber.getProperty("Icone");
        }
        if (!PneusReceber.state.isRemoved()) {
            PneusReceber.state = EntityTypes.pneusReceber.getProperty("State");
        }
        if (!PneusReceber.change.isRemoved()) {
            PneusReceber.change = EntityTypes.pneusReceber.getProperty("Change");
        }
        // ProjecaoDinamica shares VidaAtual with the movement-style types. Here it is looked up in
        // projecaoDinamica, so it is a separate handle from the fields of the same name in the
        // other classes.
        if (!ProjecaoDinamica.codPneu.isRemoved()) {
            ProjecaoDinamica.codPneu = EntityTypes.projecaoDinamica.getProperty("CodPneu");
        }
        if (!ProjecaoDinamica.taxaConsumo.isRemoved()) {
            ProjecaoDinamica.taxaConsumo = EntityTypes.projecaoDinamica.getProperty("TaxaConsumo");
        }
        if (!ProjecaoDinamica.nrFogo.isRemoved()) {
            ProjecaoDinamica.nrFogo = EntityTypes.projecaoDinamica.getProperty("NrFogo");
        }
        if (!ProjecaoDinamica.familia.isRemoved()) {
            ProjecaoDinamica.familia = EntityTypes.projecaoDinamica.getProperty("Familia");
        }
        if (!ProjecaoDinamica.equipSuperior.isRemoved()) {
            ProjecaoDinamica.equipSuperior = EntityTypes.projecaoDinamica.getProperty("EquipSuperior");
        }
        if (!ProjecaoDinamica.vidaAtual.isRemoved()) {
            ProjecaoDinamica.vidaAtual = EntityTypes.projecaoDinamica.getProperty("VidaAtual");
        }
        if (!ProjecaoDinamica.codProd.isRemoved()) {
            ProjecaoDinamica.codProd = EntityTypes.projecaoDinamica.getProperty("CodProd");
        }
        if (!ProjecaoDinamica.status.isRemoved()) {
            ProjecaoDinamica.status = EntityTypes.projecaoDinamica.getProperty("Status");
        }
        if (!ProjecaoDinamica.dtUltMed.isRemoved()) {
            ProjecaoDinamica.dtUltMed = EntityTypes.projecaoDinamica.getProperty("DtUltMed");
        }
        if (!ProjecaoDinamica.hodoRev.isRemoved()) {
            ProjecaoDinamica.hodoRev = EntityTypes.projecaoDinamica.getProperty("HodoRev");
        }
        if (!ProjecaoDinamica.hodoTot.isRemoved()) {
            ProjecaoDinamica.hodoTot = EntityTypes.projecaoDinamica.getProperty("HodoTot");
        }
        if (!ProjecaoDinamica.desgSulco.isRemoved()) {
            ProjecaoDinamica.desgSulco = EntityTypes.projecaoDinamica.getProperty("DesgSulco");
        }
        if (!ProjecaoDinamica.projAtual.isRemoved()) {
            ProjecaoDinamica.projAtual = EntityTypes.projecaoDinamica.getProperty("ProjAtual");
        }
        // ProjAtual and ProjAtualHr are two properties, as are PrevDurac and PrevDuracHr below.
        // Each pair needs both blocks, and binding one leaves the other as it was.
        if (!ProjecaoDinamica.projAtualHr.isRemoved()) {
            ProjecaoDinamica.projAtualHr = EntityTypes.projecaoDinamica.getProperty("ProjAtualHr");
        }
        if (!ProjecaoDinamica.prevDurac.isRemoved()) {
            ProjecaoDinamica.prevDurac = EntityTypes.projecaoDinamica.getProperty("PrevDurac");
        }
        if (!ProjecaoDinamica.prevDuracHr.isRemoved()) {
            ProjecaoDinamica.prevDuracHr = EntityTypes.projecaoDinamica.getProperty("PrevDuracHr");
        }
        if (!ProjecaoDinamica.obs.isRemoved()) {
            ProjecaoDinamica.obs = EntityTypes.projecaoDinamica.getProperty("Obs");
        }
        if (!ProjecaoDinamica.custoNovo.isRemoved()) {
            ProjecaoDinamica.custoNovo = EntityTypes.projecaoDinamica.getProperty("CustoNovo");
        }
        if (!ProjecaoDinamica.custoAtual.isRemoved()) {
            ProjecaoDinamica.custoAtual = EntityTypes.projecaoDinamica.getProperty("CustoAtual");
        }
        // Reforma binds the same names as PneusMovimentados plus Mandt. That makes it the only one
        // of those three classes with a mandt field in this method.
        if (!Reforma.change.isRemoved()) {
            Reforma.change = EntityTypes.reforma.getProperty("Change");
        }
        if (!Reforma.idMtdes.isRemoved()) {
            Reforma.idMtdes = EntityTypes.reforma.getProperty("IdMtdes");
        }
        // Mandt appears only in the Reforma block. PneusMovimentados and Sucata have no such field
        // bound here.
        if (!Reforma.mandt.isRemoved()) {
            Reforma.mandt = EntityTypes.reforma.getProperty("Mandt");
        }
        if (!Reforma.equnr.isRemoved()) {
            Reforma.equnr = EntityTypes.reforma.getProperty("Equnr");
        }
        if (!Reforma.seq.isRemoved()) {
            Reforma.seq = EntityTypes.reforma.getProperty("Seq");
        }
        if (!Reforma.vidaAtual.isRemoved()) {
            Reforma.vidaAtual = EntityTypes.reforma.getProperty("VidaAtual");
        }
        if (!Reforma.dtAloc.isRemoved()) {
            Reforma.dtAloc = EntityTypes.reforma.getProperty("DtAloc");
        }
        if (!Reforma.hrAloc.isRemoved()) {
            Reforma.hrAloc = EntityTypes.reforma.getProperty("HrAloc");
        }
        if (!Reforma.usrAloc.isRemoved()) {
            Reforma.usrAloc = EntityTypes.reforma.getProperty("UsrAloc");
        }
        if (!Reforma.hequi.isRemoved()) {
            Reforma.hequi = EntityTypes.reforma.getProperty("Hequi");
        }
        if (!Reforma.cav.isRemoved()) {
            Reforma.cav = EntityTypes.reforma.getProperty("Cav");
        }
        if (!Reforma.eixo.isRemoved()) {
            Reforma.eixo = EntityTypes.reforma.getProperty("Eixo");
        }
        if (!Reforma.posicao.isRemoved()) {
            Reforma.posicao = EntityTypes.reforma.getProperty("Posicao");
        }
        if (!Reforma.hodoInicial.isRemoved()) {
            Reforma.hodoInicial = EntityTypes.reforma.getProperty("HodoInicial");
        }
        if (!Reforma.hodoFinal.isRemoved()) {
            Reforma.hodoFinal = EntityTypes.reforma.getProperty("HodoFinal");
        }
        if (!Reforma.hodoTotal.isRemoved()) {
            Reforma.hodoTotal = EntityTypes.reforma.getProperty("HodoTotal");
        }
        if (!Reforma.idMotivo.isRemoved()) {
            Reforma.idMotivo = EntityTypes.reforma.getProperty("IdMotivo");
        }
        if (!Reforma.idDestino.isRemoved()) {
            Reforma.idDestino = EntityTypes.reforma.getProperty("IdDestino");
        }
        if (!Reforma.idCausa.isRemoved()) {
            Reforma.idCausa = EntityTypes.reforma.getProperty("IdCausa");
        }
        if (!Reforma.observacao.isRemoved()) {
            Reforma.observacao = EntityTypes.reforma.getProperty("Observacao");
        }
        if (!Reforma.tpAloc.isRemoved()) {
            Reforma.tpAloc = EntityTypes.reforma.getProperty("TpAloc");
        }
        if (!Reforma.stat.isRemoved()) {
            Reforma.stat = EntityTypes.reforma.getProperty("Stat");
        }
        if (!Reforma.iloan.isRemoved()) {
            Reforma.iloan = EntityTypes.reforma.getProperty("Iloan");
        }
        if (!Reforma.aufnr.isRemoved()) {
            Reforma.aufnr = EntityTypes.reforma.getProperty("Aufnr");
        }
        if (!Reforma.vlequi.isRemoved()) {
            Reforma.vlequi = EntityTypes.reforma.getProperty("Vlequi");
        }
        if (!Reforma.vlconserto.isRemoved()) {
            Reforma.vlconserto = EntityTypes.reforma.getProperty("Vlconserto");
        }
        if (!Reforma.lifnr.isRemoved()) {
            Reforma.lifnr = EntityTypes.reforma.getProperty("Lifnr");
        }
        if (!Reforma.nfEnvio.isRemoved()) {
            Reforma.nfEnvio = EntityTypes.reforma.getProperty("NfEnvio");
        }
        if (!Reforma.usrEnvio.isRemoved()) {
            Reforma.usrEnvio = EntityTypes.reforma.getProperty("UsrEnvio");
        }
        if (!Reforma.dtEnvio.isRemoved()) {
            Reforma.dtEnvio = EntityTypes.reforma.getProperty("DtEnvio");
        }
        if (!Reforma.hrEnvio.isRemoved()) {
            Reforma.hrEnvio = EntityTypes.reforma.getProperty("HrEnvio");
        }
        if (!Reforma.nfReceb.isRemoved()) {
            Reforma.nfReceb = EntityTypes.reforma.getProperty("NfReceb");
        }
        if (!Reforma.usrReceb.isRemoved()) {
            Reforma.usrReceb = EntityTypes.reforma.getProperty("UsrReceb");
        }
        if (!Reforma.dtReceb.isRemoved()) {
            Reforma.dtReceb = EntityTypes.reforma.getProperty("DtReceb");
        }
        if (!Reforma.hrReceb.isRemoved()) {
            Reforma.hrReceb = EntityTypes.reforma.getProperty("HrReceb");
        }
        if (!Reforma.pendconf.isRemoved()) {
            Reforma.pendconf = EntityTypes.reforma.getProperty("Pendconf");
        }
        if (!Reforma.ernam.isRemoved()) {
            Reforma.ernam = EntityTypes.reforma.getProperty("Ernam");
        }
        if (!Reforma.aedat.isRemoved()) {
            Reforma.aedat = EntityTypes.reforma.getProperty("Aedat");
        }
        if (!Reforma.hrmod.isRemoved()) {
            Reforma.hrmod = EntityTypes.reforma.getProperty("Hrmod");
        }
        if (!Reforma.delta.isRemoved()) {
            Reforma.delta = EntityTypes.reforma.getProperty("Delta");
        }
        if (!Reforma.descPneu.isRemoved()) {
            Reforma.descPneu = EntityTypes.reforma.getProperty("DescPneu");
        }
        if (!Reforma.descVeiculo.isRemoved()) {
            Reforma.descVeiculo = EntityTypes.reforma.getProperty("DescVeiculo");
        }
        if (!Reforma.invnr.isRemoved()) {
            Reforma.invnr = EntityTypes.reforma.getProperty("Invnr");
        }
        if (!Reforma.licenseNum.isRemoved()) {
            Reforma.licenseNum = EntityTypes.reforma.getProperty("LicenseNum");
        }
        if (!Reforma.descMotivo.isRemoved()) {
            Reforma.descMotivo = EntityTypes.reforma.getProperty("DescMotivo");
        }
        if (!Reforma.descCausa.isRemoved()) {
            Reforma.descCausa = EntityTypes.reforma.getProperty("DescCausa");
        }
        if (!Reforma.descDestino.isRemoved()) {
            Reforma.descDestino = EntityTypes.reforma.getProperty("DescDestino");
        }
        if (!Reforma.estat.isRemoved()) {
            Reforma.estat = EntityTypes.reforma.getProperty("Estat");
        }
        if (!Reforma.txt30.isRemoved()) {
            Reforma.txt30 = EntityTypes.reforma.getProperty("Txt30");
        }
        // RegrasCentroManutencao binds Swerk and Eqart, names also used by PneusReceber,
        // PneusEstoque and the TipoVeiculo types. Each is a per-entity handle resolved through
        // regrasCentroManutencao.
        if (!RegrasCentroManutencao.swerk.isRemoved()) {
            RegrasCentroManutencao.swerk = EntityTypes.regrasCentroManutencao.getProperty("Swerk");
        }
        if (!RegrasCentroManutencao.eqart.isRemoved()) {
            RegrasCentroManutencao.eqart = EntityTypes.regrasCentroManutencao.getProperty("Eqart");
        }
        if (!RegrasCentroManutencao.limHodom.isRemoved()) {
            RegrasCentroManutencao.limHodom = EntityTypes.regrasCentroManutencao.getProperty("LimHodom");
        }
        if (!RegrasCentroManutencao.limSulco.isRemoved()) {
            RegrasCentroManutencao.limSulco = EntityTypes.regrasCentroManutencao.getProperty("LimSulco");
        }
        if (!RegrasCentroManutencao.mmBaixa.isRemoved()) {
            RegrasCentroManutencao.mmBaixa = EntityTypes.regrasCentroManutencao.getProperty("MmBaixa");
        }
        if (!RegrasCentroManutencao.mmRodizio.isRemoved()) {
            RegrasCentroManutencao.mmRodizio = EntityTypes.regrasCentroManutencao.getProperty("MmRodizio");
        }
        if (!RegrasCentroManutencao.parEixoDes.isRemoved()) {
            RegrasCentroManutencao.parEixoDes = EntityTypes.regrasCentroManutencao.getProperty("ParEixoDes");
        }
        if (!RegrasCentroManutencao.parEixoDim.isRemoved()) {
            RegrasCentroManutencao.parEixoDim = EntityTypes.regrasCentroManutencao.getProperty("ParEixoDim");
        }
        if (!RegrasCentroManutencao.parEixoMm.isRemoved()) {
            RegrasCentroManutencao.parEixoMm = EntityTypes.regrasCentroManutencao.getProperty("ParEixoMm");
        }
        // The EntityTypes member is spelled return_ because return is a Java keyword and cannot be
        // used as an identifier. The property string stays "Type", matching the metadata name,
        // while the Java field is type_. Only the string decides which property is bound.
        if (!Return.type_.isRemoved()) {
            Return.type_ = EntityTypes.return_.getProperty("Type");
        }
        if (!Return.id.isRemoved()) {
            Return.id = EntityTypes.return_.getProperty("Id");
        }
        if (!Return.number.isRemoved()) {
            Return.number = EntityTypes.return_.getProperty("Number");
        }
        // Return.message and PneusReceber.message are bound to the property "Message" in two
        // different entity types. They are not the same handle.
        if (!Return.message.isRemoved()) {
            Return.message = EntityTypes.return_.getProperty("Message");
        }
        if (!Return.logNo.isRemoved()) {
            Return.logNo = EntityTypes.return_.getProperty("LogNo");
        }
        if (!Return.logMsgNo.isRemoved()) {
            Return.logMsgNo = EntityTypes.return_.getProperty("LogMsgNo");
        }
        // MessageV1 to MessageV4 are four separate properties, each with its own field and lookup.
        if (!Return.messageV1.isRemoved()) {
            Return.messageV1 = EntityTypes.return_.getProperty("MessageV1");
        }
        if (!Return.messageV2.isRemoved()) {
            Return.messageV2 = EntityTypes.return_.getProperty("MessageV2");
        }
        if (!Return.messageV3.isRemoved()) {
            Return.messageV3 = EntityTypes.return_.getProperty("MessageV3");
        }
        if (!Return.messageV4.isRemoved()) {
            Return.messageV4 = EntityTypes.return_.getProperty("MessageV4");
        }
        if (!Return.parameter.isRemoved()) {
            Return.parameter = EntityTypes.return_.getProperty("Parameter");
        }
        if (!Return.row.isRemoved()) {
            Return.row = EntityTypes.return_.getProperty("Row");
        }
        if (!Return.field.isRemoved()) {
            Return.field = EntityTypes.return_.getProperty("Field");
        }
        if (!Return.system.isRemoved()) {
            Return.system = EntityTypes.return_.getProperty("System");
        }
        // StatusAvaliacao binds EstatAval and Txt30, both also bound in other classes. Here they
        // are resolved only through statusAvaliacao.
        if (!StatusAvaliacao.estatAval.isRemoved()) {
            StatusAvaliacao.estatAval = EntityTypes.statusAvaliacao.getProperty("EstatAval");
        }
        if (!StatusAvaliacao.txt30.isRemoved()) {
            StatusAvaliacao.txt30 = EntityTypes.statusAvaliacao.getProperty("Txt30");
        }
        // Sucata binds the same names as PneusMovimentados, but here Equnr comes before IdMtdes.
        // Because the blocks are independent, this ordering has no effect on the result.
        if (!Sucata.change.isRemoved()) {
            Sucata.change = EntityTypes.sucata.getProperty("Change");
        }
        if (!Sucata.equnr.isRemoved()) {
            Sucata.equnr = EntityTypes.sucata.getProperty("Equnr");
        }
        if (!Sucata.idMtdes.isRemoved()) {
            Sucata.idMtdes = EntityTypes.sucata.getProperty("IdMtdes");
        }
        if (!Sucata.seq.isRemoved()) {
            Sucata.seq = EntityTypes.sucata.getProperty("Seq");
        }
        if (!Sucata.vidaAtual.isRemoved()) {
            Sucata.vidaAtual = EntityTypes.sucata.getProperty("VidaAtual");
        }
        if (!Sucata.dtAloc.isRemoved()) {
            Sucata.dtAloc = EntityTypes.sucata.getProperty("DtAloc");
        }
        if (!Sucata.hrAloc.isRemoved()) {
            Sucata.hrAloc = EntityTypes.sucata.getProperty("HrAloc");
        }
        if (!Sucata.usrAloc.isRemoved()) {
            Sucata.usrAloc = EntityTypes.sucata.getProperty("UsrAloc");
        }
        if (!Sucata.hequi.isRemoved()) {
            Sucata.hequi = EntityTypes.sucata.getProperty("Hequi");
        }
        if (!Sucata.cav.isRemoved()) {
            Sucata.cav = EntityTypes.sucata.getProperty("Cav");
        }
        if (!Sucata.eixo.isRemoved()) {
            Sucata.eixo = EntityTypes.sucata.getProperty("Eixo");
        }
        if (!Sucata.posicao.isRemoved()) {
            Sucata.posicao = EntityTypes.sucata.getProperty("Posicao");
        }
        if (!Sucata.hodoInicial.isRemoved()) {
            Sucata.hodoInicial = EntityTypes.sucata.getProperty("HodoInicial");
        }
        if (!Sucata.hodoFinal.isRemoved()) {
            Sucata.hodoFinal = EntityTypes.sucata.getProperty("HodoFinal");
        }
        if (!Sucata.hodoTotal.isRemoved()) {
            Sucata.hodoTotal = EntityTypes.sucata.getProperty("HodoTotal");
        }
        if (!Sucata.idMotivo.isRemoved()) {
            Sucata.idMotivo = EntityTypes.sucata.getProperty("IdMotivo");
        }
        if (!Sucata.idDestino.isRemoved()) {
            Sucata.idDestino = EntityTypes.sucata.getProperty("IdDestino");
        }
        if (!Sucata.idCausa.isRemoved()) {
            Sucata.idCausa = EntityTypes.sucata.getProperty("IdCausa");
        }
        if (!Sucata.observacao.isRemoved()) {
            Sucata.observacao = EntityTypes.sucata.getProperty("Observacao");
        }
        if (!Sucata.tpAloc.isRemoved()) {
            Sucata.tpAloc = EntityTypes.sucata.getProperty("TpAloc");
        }
        if (!Sucata.stat.isRemoved()) {
            Sucata.stat = EntityTypes.sucata.getProperty("Stat");
        }
        if (!Sucata.iloan.isRemoved()) {
            Sucata.iloan = EntityTypes.sucata.getProperty("Iloan");
        }
        if (!Sucata.aufnr.isRemoved()) {
            Sucata.aufnr = EntityTypes.sucata.getProperty("Aufnr");
        }
        if (!Sucata.vlequi.isRemoved()) {
            Sucata.vlequi = EntityTypes.sucata.getProperty("Vlequi");
        }
        if (!Sucata.vlconserto.isRemoved()) {
            Sucata.vlconserto = EntityTypes.sucata.getProperty("Vlconserto");
        }
        if (!Sucata.lifnr.isRemoved()) {
            Sucata.lifnr = EntityTypes.sucata.getProperty("Lifnr");
        }
        if (!Sucata.nfEnvio.isRemoved()) {
            Sucata.nfEnvio = EntityTypes.sucata.getProperty("NfEnvio");
        }
        if (!Sucata.usrEnvio.isRemoved()) {
            Sucata.usrEnvio = EntityTypes.sucata.getProperty("UsrEnvio");
        }
        if (!Sucata.dtEnvio.isRemoved()) {
            Sucata.dtEnvio = EntityTypes.sucata.getProperty("DtEnvio");
        }
        if (!Sucata.hrEnvio.isRemoved()) {
            Sucata.hrEnvio = EntityTypes.sucata.getProperty("HrEnvio");
        }
        if (!Sucata.nfReceb.isRemoved()) {
            Sucata.nfReceb = EntityTypes.sucata.getProperty("NfReceb");
        }
        if (!Sucata.usrReceb.isRemoved()) {
            Sucata.usrReceb = EntityTypes.sucata.getProperty("UsrReceb");
        }
        if (!Sucata.dtReceb.isRemoved()) {
            Sucata.dtReceb = EntityTypes.sucata.getProperty("DtReceb");
        }
        if (!Sucata.hrReceb.isRemoved()) {
            Sucata.hrReceb = EntityTypes.sucata.getProperty("HrReceb");
        }
        if (!Sucata.pendconf.isRemoved()) {
            Sucata.pendconf = EntityTypes.sucata.getProperty("Pendconf");
        }
        if (!Sucata.ernam.isRemoved()) {
            Sucata.ernam = EntityTypes.sucata.getProperty("Ernam");
        }
        if (!Sucata.aedat.isRemoved()) {
            Sucata.aedat = EntityTypes.sucata.getProperty("Aedat");
        }
        if (!Sucata.hrmod.isRemoved()) {
            Sucata.hrmod = EntityTypes.sucata.getProperty("Hrmod");
        }
        if (!Sucata.delta.isRemoved()) {
            Sucata.delta = EntityTypes.sucata.getProperty("Delta");
        }
        if (!Sucata.descPneu.isRemoved()) {
            Sucata.descPneu = EntityTypes.sucata.getProperty("DescPneu");
        }
        if (!Sucata.descVeiculo.isRemoved()) {
            Sucata.descVeiculo = EntityTypes.sucata.getProperty("DescVeiculo");
        }
        if (!Sucata.invnr.isRemoved()) {
            Sucata.invnr = EntityTypes.sucata.getProperty("Invnr");
        }
        if (!Sucata.licenseNum.isRemoved()) {
            Sucata.licenseNum = EntityTypes.sucata.getProperty("LicenseNum");
        }
        if (!Sucata.descMotivo.isRemoved()) {
            Sucata.descMotivo = EntityTypes.sucata.getProperty("DescMotivo");
        }
        if (!Sucata.descCausa.isRemoved()) {
            Sucata.descCausa = EntityTypes.sucata.getProperty("DescCausa");
        }
        if (!Sucata.descDestino.isRemoved()) {
            Sucata.descDestino = EntityTypes.sucata.getProperty("DescDestino");
        }
        if (!Sucata.estat.isRemoved()) {
            Sucata.estat = EntityTypes.sucata.getProperty("Estat");
        }
        if (!Sucata.txt30.isRemoved()) {
            Sucata.txt30 = EntityTypes.sucata.getProperty("Txt30");
        }
        // TipoRecapagem binds IdTrecap and DescTrecap, which PneusEstoque also binds. Those
        // PneusEstoque fields hold handles from pneusEstoque, not from tipoRecapagem.
        if (!TipoRecapagem.idTrecap.isRemoved()) {
            TipoRecapagem.idTrecap = EntityTypes.tipoRecapagem.getProperty("IdTrecap");
        }
        if (!TipoRecapagem.descTrecap.isRemoved()) {
            TipoRecapagem.descTrecap = EntityTypes.tipoRecapagem.getProperty("DescTrecap");
        }
        // TipoVeiculo and TipoVeiculoDimensao each have their own eqart field. Each is looked up
        // in its own entity type, so changing one block leaves the other handle as it was.
        if (!TipoVeiculo.eqart.isRemoved()) {
            TipoVeiculo.eqart = EntityTypes.tipoVeiculo.getProperty("Eqart");
        }
        if (!TipoVeiculo.eartx.isRemoved()) {
            TipoVeiculo.eartx = EntityTypes.tipoVeiculo.getProperty("Eartx");
        }
        if (!TipoVeiculoDimensao.eqart.isRemoved()) {
            TipoVeiculoDimensao.eqart = EntityTypes.tipoVeiculoDimensao.getProperty("Eqart");
        }
        if (!TipoVeiculoDimensao.idDimensao.isRemoved()) {
            TipoVeiculoDimensao.idDimensao = EntityTypes.tipoVeiculoDimensao.getProperty("IdDimensao");
        }
        // UserCentroManutencao is the last class merged here. A proxy class or property whose name
        // has no block in this method is never re-bound by it, whatever the metadata contains.
        if (!UserCentroManutencao.username.isRemoved()) {
            UserCentroManutencao.username = EntityTypes.userCentroManutencao.getProperty("Username");
        }
        if (!UserCentroManutencao.werks.isRemoved()) {
            UserCentroManutencao.werks = EntityTypes.userCentroManutencao.getProperty("Werks");
        }
        if (!UserCentroManutencao.superBorr.isRemoved()) {
            UserCentroManutencao.superBorr = EntityTypes.userCentroManutencao.getProperty("SuperBorr");
        }
        if (!UserCentroManutencao.inputManual.isRemoved()) {
            UserCentroManutencao.inputManual = EntityTypes.userCentroManutencao.getProperty("InputManual");
        }
    }
}
