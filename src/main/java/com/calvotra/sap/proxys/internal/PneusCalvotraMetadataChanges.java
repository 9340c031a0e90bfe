/*
 * Rebinds the static metadata handles of the generated proxy classes to a newly loaded
 * CsdlDocument for the CALVOTRA.TM_MOBILE_V2_SRV service. merge sets two flags on the document,
 * publishes it, runs merge1, merge2 and merge3 in that order, then calls
 * PneusCalvotraFactory.registerAll. merge1 first refreshes every entity type and entity set field
 * of PneusCalvotraMetadata, then starts rebinding per-class property fields, and merge2 and merge3
 * finish that work. Every property lookup reads an EntityTypes field that merge1 has already
 * refreshed, so the three passes must keep this order. Any handle whose current value reports
 * isRemoved() keeps that value instead of being replaced.
 */
package com.calvotra.sap.proxys.internal;

import com.calvotra.sap.proxys.Afericoes;
import com.calvotra.sap.proxys.AplicacaoPneu;
import com.calvotra.sap.proxys.BandaRodagem;
import com.calvotra.sap.proxys.CadastroPneu;
import com.calvotra.sap.proxys.Calibragens;
import com.calvotra.sap.proxys.Causa;
import com.calvotra.sap.proxys.CentroManutencao;
import com.calvotra.sap.proxys.Configuration;
import com.calvotra.sap.proxys.CustoBeneficio;
import com.calvotra.sap.proxys.CustoVidaPneu;
import com.calvotra.sap.proxys.CustoVidaUtil;
import com.calvotra.sap.proxys.Destino;
import com.calvotra.sap.proxys.DimensaoPneu;
import com.calvotra.sap.proxys.Estepes;
import com.calvotra.sap.proxys.EstepesMobile;
import com.calvotra.sap.proxys.EstruturaPneu;
import com.calvotra.sap.proxys.FabricantePneu;
import com.calvotra.sap.proxys.Fornecedores;
import com.calvotra.sap.proxys.HistoricoMedPneu;
import com.calvotra.sap.proxys.HistoricoPneu;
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
import com.calvotra.sap.proxys.PneusCalvotraMetadata.EntitySets;
import com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes;
import com.calvotra.sap.proxys.PneusCalvotraMetadata;
import com.calvotra.sap.proxys.PneusDefinirStatus;
import com.calvotra.sap.proxys.PneusEnviar;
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
 * The class is abstract and has only static members, so it cannot be instantiated directly and is
 * used only through merge. The suppressed IDE inspections cover spell-checking and weaker access,
 * which would otherwise flag service-derived identifiers such as Equnr, Herst or Invnr and the
 * public entry point.
 */
@SuppressWarnings({"SpellCheckingInspection", "WeakerAccess"})
public abstract class PneusCalvotraMetadataChanges {

    // Entry point for rebinding. After it returns, every handle in EntityTypes, EntitySets and the
    // proxy classes that is not marked removed points at an object obtained from this document.
    // The argument must be non-null, because the first statement calls a method on it. A second
    // call with another document repeats the whole rebinding and replaces what the first call
    // bound, except for handles marked removed, which neither call touches.
    public static void merge(CsdlDocument document) {
        // Both flags are set before the document is stored in PneusCalvotraMetadata.document, so it
        // is published with them already in effect.
        document.setGeneratedProxies(true);
        document.setOpenEnumerations(true);
        // The document is published before any lookup runs. If a later getEntityType, getEntitySet
        // or getProperty call throws, this field already holds the new document, while the handles
        // the passes had not yet reached still hold their earlier objects.
        PneusCalvotraMetadata.document = document;
        // merge1 must come first because it refreshes the EntityTypes fields. Every property
        // assignment in merge1, merge2 and merge3 reads one of those fields, so running merge2 or
        // merge3 before merge1 would bind properties taken from the entity types of an earlier
        // document.
        merge1(document);
        // merge2 picks up where merge1 stops, inside the HistoricoServicoPneu group: merge1 binds
        // only idMtdes there, and merge2 binds mandt onward. It then continues through Hodometro,
        // InfoPneu, InfoVeiculo, Login and the other classes, and stops after the first three
        // PneusEstoque handles.
        merge2(document);
        // merge3 resumes PneusEstoque at idEstrutura and runs through to UserCentroManutencao. The
        // boundaries between the passes fall in the middle of the HistoricoServicoPneu and
        // PneusEstoque groups, so each of those classes is split across two passes but reads the
        // same refreshed type field in both.
        merge3(document);

        // Called last, once every handle that is not marked removed has been bound to this
        // document. If this call moved above the merge passes, it would run while some handles
        // still held objects from an earlier document.
        PneusCalvotraFactory.registerAll();
    }

    // First pass, in three phases that run strictly in sequence: entity types, then entity sets,
    // then property handles from Afericoes up to the first HistoricoServicoPneu property. Every
    // entry has the same shape: the current handle is asked isRemoved(), and only when the answer
    // is false is it replaced by a new lookup. The empty then-branch only holds the no-op. The
    // assignment sits in the else-branch, which is equivalent to the negated test used in merge2
    // and merge3.
    private static void merge1(CsdlDocument document) {
        // In merge1, document is passed to this call and is then used directly by every
        // getEntityType and getEntitySet call that follows. The property lookups later in the
        // method do not use document; they go through the EntityTypes fields refreshed in the
        // first phase.
        Ignore.valueOf_any(document);
        // The removed check is made on the field's current value, so each field must already hold
        // a non-null object when merge runs; a null field here would end merge1 with a
        // NullPointerException. Trace: if EntityTypes.afericoes reports removed, the else-branch
        // is skipped and the field keeps its old object. Otherwise it is replaced by the result of
        // looking up the qualified Afericoes name.
        if (EntityTypes.afericoes.isRemoved()) {
            // do nothing
        } else {
            // Entity types are looked up by their namespace-qualified name, which is the namespace
            // CALVOTRA.TM_MOBILE_V2_SRV followed by the type name. The string must match the service
            // metadata exactly, including case. The NON-NLS marker keeps these identifier strings
            // out of translation, because a translated name would no longer match.
            EntityTypes.afericoes = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Afericoes");  //$NON-NLS-1$
        }
        // Only the AplicacaoPneu.idAplicacao and descAplicacao assignments, later in this same
        // method, read this field. Because the entity-type phase runs before the property phase,
        // those two lookups see the type from the new document.
        if (EntityTypes.aplicacaoPneu.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.aplicacaoPneu = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.AplicacaoPneu");  //$NON-NLS-1$
        }
        // No entity-set lookup depends on this field. Its only reader is the BandaRodagem property
        // block near the end of merge1, which calls getProperty on whatever object this field
        // holds once this step is done, new or kept.
        if (EntityTypes.bandaRodagem.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.bandaRodagem = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.BandaRodagem");  //$NON-NLS-1$
        }
        // CadastroPneu has the longest property block in merge1, and every one of those lookups
        // goes through this single field. If this handle is marked removed, the field keeps its
        // earlier type object and all CadastroPneu properties are re-read from that older object.
        if (EntityTypes.cadastroPneu.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.cadastroPneu = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.CadastroPneu");  //$NON-NLS-1$
        }
        // Resolved from the qualified Calibragens name. Its property block uses the same names as
        // the Afericoes block, but the two blocks go through their own type fields. A removed
        // afericoes handle therefore has no effect on how the Calibragens properties are bound,
        // and the reverse also holds.
        if (EntityTypes.calibragens.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.calibragens = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Calibragens");  //$NON-NLS-1$
        }
        // Causa's properties are rebound later in merge1 from this field. Other types also carry
        // IdCausa and DescCausa properties, for example HistoricoPneu and InfoPneu, but those
        // lookups go through their own entity types, not through this one.
        if (EntityTypes.causa.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.causa = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Causa");  //$NON-NLS-1$
        }
        // Read by the CentroManutencao property block of merge1. RegrasCentroManutencao and
        // UserCentroManutencao are separate fields, looked up further down under their own
        // qualified names, so none of the three lookups depends on another.
        if (EntityTypes.centroManutencao.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.centroManutencao = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.CentroManutencao");  //$NON-NLS-1$
        }
        // Resolved from the qualified Configuration name. The Configuration property block in
        // merge1 then reads Descr, Id, Mail and Value from this field.
        if (EntityTypes.configuration.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.configuration = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Configuration");  //$NON-NLS-1$
        }
        // Feeds the short CustoBeneficio block of merge1. As with every type field here, the check
        // and the replacement touch only this one field, so a removed handle on one type never
        // stops the next type from being refreshed.
        if (EntityTypes.custoBeneficio.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.custoBeneficio = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.CustoBeneficio");  //$NON-NLS-1$
        }
        // CustoVidaPneu and CustoVidaUtil are two entity types whose property blocks use the same
        // names. Each block reads its own field, so this lookup serves only the CustoVidaPneu
        // block and the next one serves only CustoVidaUtil.
        if (EntityTypes.custoVidaPneu.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.custoVidaPneu = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.CustoVidaPneu");  //$NON-NLS-1$
        }
        // Looked up independently of custoVidaPneu above. The two qualified strings differ only in
        // their last segment, and each must name a type in the document for its own property block
        // to be refreshed.
        if (EntityTypes.custoVidaUtil.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.custoVidaUtil = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.CustoVidaUtil");  //$NON-NLS-1$
        }
        // Destino's block in merge1 has the same layout as Causa's: Mandt, an id, a description
        // and four modification-stamp properties. It reads this field, never the Causa one, so the
        // two can diverge in the metadata without affecting each other.
        if (EntityTypes.destino.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.destino = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Destino");  //$NON-NLS-1$
        }
        // Read by the two-property DimensaoPneu block. The IdDimensao properties of other types,
        // such as CadastroPneu, InfoPneu or PneusEstoque, have nothing to do with this field; each
        // is looked up on its own type.
        if (EntityTypes.dimensaoPneu.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.dimensaoPneu = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.DimensaoPneu");  //$NON-NLS-1$
        }
        // Estepes and EstepesMobile are distinct types, resolved from distinct qualified names
        // here and in the next check. Their property blocks share only a few names, such as Mail,
        // Invnr and Equnr, and each block reads its own field.
        if (EntityTypes.estepes.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.estepes = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Estepes");  //$NON-NLS-1$
        }
        // The EstepesMobile block in merge1 binds exactly the names that the Pneus block binds in
        // merge2, apart from IdTrecap, which only Pneus has. The two blocks read different type
        // fields, so this field and EntityTypes.pneus must each be refreshed before their own
        // block runs.
        if (EntityTypes.estepesMobile.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.estepesMobile = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.EstepesMobile");  //$NON-NLS-1$
        }
        // Supplies the two EstruturaPneu property handles. Its description property is looked up
        // as "DescEstrutra", and that string is matched only against this type. The
        // "DescEstrutura" lookups made for EstepesMobile, InfoPneu, Pneus and PneusEstoque go
        // through their own type fields.
        if (EntityTypes.estruturaPneu.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.estruturaPneu = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.EstruturaPneu");  //$NON-NLS-1$
        }
        // Read by the FabricantePneu block for Marca and DescMarca. InfoPneu also has a Marca
        // property, bound in merge2 from EntityTypes.infoPneu, so the two Marca handles stay
        // independent.
        if (EntityTypes.fabricantePneu.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.fabricantePneu = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.FabricantePneu");  //$NON-NLS-1$
        }
        // The Java field and the qualified name both use the plural Fornecedores, while the entity
        // set looked up later is FornecedorSet. Type and set are looked up by separate literals,
        // so the difference in wording has no effect on either lookup.
        if (EntityTypes.fornecedores.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.fornecedores = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Fornecedores");  //$NON-NLS-1$
        }
        // HistoricoMedPneu's block reads measurement-history properties from this field, among
        // them Dtmed, Hrmed and three numbered families, Sulco, DifSulco and ConsumoSulco, each
        // running from 01 to 05.
        if (EntityTypes.historicoMedPneu.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.historicoMedPneu = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.HistoricoMedPneu");  //$NON-NLS-1$
        }
        // HistoricoPneu is one of six types in this file whose property blocks share a long list
        // of names running from IdMtdes to Txt30. The others are HistoricoServicoPneu,
        // MotivoDesalocacao, PneusMovimentados, Reforma and Sucata. Each reads its own EntityTypes
        // field, so refreshing this one affects only HistoricoPneu handles.
        if (EntityTypes.historicoPneu.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.historicoPneu = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.HistoricoPneu");  //$NON-NLS-1$
        }
        // This field is read by two passes. merge1 binds HistoricoServicoPneu.idMtdes as its very
        // last step, and merge2 binds all the remaining HistoricoServicoPneu handles. Because the
        // field is set here, both passes read the same refreshed object.
        if (EntityTypes.historicoServicoPneu.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.historicoServicoPneu = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.HistoricoServicoPneu");  //$NON-NLS-1$
        }
        // The Hodometro block in merge2 looks up "HODOMETRO" and "EQUNR" in upper case on this
        // type, while other types use mixed-case names such as "Hodometro" and "Equnr". Each
        // string is matched as written against its own type.
        if (EntityTypes.hodometro.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.hodometro = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Hodometro");  //$NON-NLS-1$
        }
        // Read only in merge2, where the HodometroEstorno block binds Point, Mdocm, Idate and the
        // other handles. It is a separate type from hodometro above and is resolved from its own
        // qualified name, so a removed hodometro handle does not affect it.
        if (EntityTypes.hodometroEstorno.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.hodometroEstorno = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.HodometroEstorno");  //$NON-NLS-1$
        }
        // InfoPneu's block in merge2 binds both plain properties and the NavInfoPneuTo navigation
        // names, all through getProperty on this one field. Every one of those handles therefore
        // depends on this lookup having run first.
        if (EntityTypes.infoPneu.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.infoPneu = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.InfoPneu");  //$NON-NLS-1$
        }
        // Read in merge2 by the InfoVeiculo block, which ends with a run of NavInfoVeiculoTo
        // names. Those are fetched with the same getProperty call as plain properties, so they too
        // depend on this field being current.
        if (EntityTypes.infoVeiculo.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.infoVeiculo = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.InfoVeiculo");  //$NON-NLS-1$
        }
        // Login's block in merge2 binds the same property names as Return's block in merge3, plus
        // User and Password. The two blocks read different fields, login and return_, so each type
        // is refreshed on its own.
        if (EntityTypes.login.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.login = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Login");  //$NON-NLS-1$
        }
        // Supplies the MapaPneus handles in merge2. These come in parallel families such as
        // LeeEqunr, LeiEqunr, LdiEqunr and LdeEqunr, and each is a separate lookup on this type.
        if (EntityTypes.mapaPneus.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.mapaPneus = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.MapaPneus");  //$NON-NLS-1$
        }
        // Motivo's block in merge2 reads IdMotivo, DescMotivo and four modification stamps, but no
        // Mandt, unlike Causa and Destino. Many other types also carry IdMotivo or DescMotivo, and
        // each of those is bound from its own type field.
        if (EntityTypes.motivo.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.motivo = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Motivo");  //$NON-NLS-1$
        }
        // MotivoDesalocacao is another of the six history-shaped types. Its block in merge2 begins
        // with Change and has no Mandt handle, which sets it apart from HistoricoPneu.
        if (EntityTypes.motivoDesalocacao.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.motivoDesalocacao = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.MotivoDesalocacao");  //$NON-NLS-1$
        }
        // Feeds only two handles in merge2, IdMtdes and DescMtdes. The IdMtdes handles of the
        // history-shaped types are bound from their own types, not from this one.
        if (EntityTypes.motivoRetiradaPneu.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.motivoRetiradaPneu = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.MotivoRetiradaPneu");  //$NON-NLS-1$
        }
        // The entity set for this type is OrderMaintenanceCollection, the one set name in this
        // file without a Set suffix. Type and set are resolved independently, so that naming has
        // no bearing on this lookup.
        if (EntityTypes.orderMaintenance.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.orderMaintenance = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.OrderMaintenance");  //$NON-NLS-1$
        }
        // OrderType's block in merge2 reads Eqtyp, Typtx, Auart and Txt. Auart is also a property
        // of OrderMaintenance and InfoVeiculo, and each of those is bound from its own type.
        if (EntityTypes.orderType.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.orderType = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.OrderType");  //$NON-NLS-1$
        }
        // Read by the Pneus block in merge2. Its entity set, PneusSet, is looked up only after
        // PneusDefinirStatusSet, PneusEnviarSet, PneusEstoqueSet, PneusMovimentadosSet and
        // PneusReceberSet.
        if (EntityTypes.pneus.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.pneus = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Pneus");  //$NON-NLS-1$
        }
        // PneusDefinirStatus, PneusEnviar and PneusReceber have nested property lists. PneusEnviar
        // binds every PneusDefinirStatus name plus IdBandarolEnv, IdCausa1, IdBandarolRec and
        // IdCausa2, and PneusReceber binds all of PneusEnviar's names plus Sulcos. Each type field
        // is still refreshed on its own here.
        if (EntityTypes.pneusDefinirStatus.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.pneusDefinirStatus = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.PneusDefinirStatus");  //$NON-NLS-1$
        }
        // Used only by the PneusEnviar block at the end of merge2. PneusReceber, which binds the
        // same names plus Sulcos, reads its own field in merge3, so a removed pneusEnviar handle
        // does not hold PneusReceber back.
        if (EntityTypes.pneusEnviar.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.pneusEnviar = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.PneusEnviar");  //$NON-NLS-1$
        }
        // This field spans two passes. merge2 binds PneusEstoque.dot, idDimensao and mail from it,
        // and merge3 binds the rest, so it must be set here, before either pass reaches the
        // PneusEstoque handles.
        if (EntityTypes.pneusEstoque.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.pneusEstoque = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.PneusEstoque");  //$NON-NLS-1$
        }
        // Read in merge3 by a block of the history-shaped list that starts with Change and IdMtdes
        // and has no Mandt handle.
        if (EntityTypes.pneusMovimentados.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.pneusMovimentados = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.PneusMovimentados");  //$NON-NLS-1$
        }
        // Read in merge3. The note on pneusDefinirStatus above shows how its property list relates
        // to the other two status types.
        if (EntityTypes.pneusReceber.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.pneusReceber = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.PneusReceber");  //$NON-NLS-1$
        }
        // Supplies the ProjecaoDinamica handles in merge3. Its list uses "HodoRev" and "HodoTot",
        // while the history-shaped types use "HodoInicial", "HodoFinal" and "HodoTotal"; each
        // string is matched only against its own type.
        if (EntityTypes.projecaoDinamica.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.projecaoDinamica = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.ProjecaoDinamica");  //$NON-NLS-1$
        }
        // Reforma is the history-shaped type that carries both Change and Mandt. Its block in
        // merge3 reads every handle from this field.
        if (EntityTypes.reforma.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.reforma = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Reforma");  //$NON-NLS-1$
        }
        // Read in merge3 for Swerk, Eqart and the Lim, Mm and ParEixo handles. It is resolved
        // independently of centroManutencao, even though the two names share a stem.
        if (EntityTypes.regrasCentroManutencao.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.regrasCentroManutencao = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.RegrasCentroManutencao");  //$NON-NLS-1$
        }
        // The field is named return_ because return is a reserved word in Java and cannot be used
        // as an identifier, while the qualified name still ends in Return. The matching set field,
        // returnSet, needs no underscore because returnSet is not reserved.
        if (EntityTypes.return_.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.return_ = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Return");  //$NON-NLS-1$
        }
        // Read in merge3 for EstatAval and Txt30. EstatAval also appears on the three Pneus status
        // types, and each of those is looked up on its own type.
        if (EntityTypes.statusAvaliacao.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.statusAvaliacao = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.StatusAvaliacao");  //$NON-NLS-1$
        }
        // Sucata is the last of the six history-shaped types. Its merge3 block starts with Change,
        // Equnr and IdMtdes in that order, which differs from the other five, but order inside a
        // block has no effect because every assignment stands alone.
        if (EntityTypes.sucata.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.sucata = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Sucata");  //$NON-NLS-1$
        }
        // Read in merge3 for IdTrecap and DescTrecap. The IdTrecap handles of CadastroPneu, Pneus,
        // PneusEstoque and the three status types are bound from their own types, not from this
        // one.
        if (EntityTypes.tipoRecapagem.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.tipoRecapagem = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.TipoRecapagem");  //$NON-NLS-1$
        }
        // TipoVeiculo and TipoVeiculoDimensao both have an Eqart property. merge3 binds each from
        // its own field, so this lookup serves TipoVeiculo alone.
        if (EntityTypes.tipoVeiculo.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.tipoVeiculo = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.TipoVeiculo");  //$NON-NLS-1$
        }
        // Read in merge3 for Eqart and IdDimensao. Its entity set is looked up before
        // TipoVeiculoSet, the reverse of the type order here, which makes no difference since each
        // lookup is independent.
        if (EntityTypes.tipoVeiculoDimensao.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.tipoVeiculoDimensao = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.TipoVeiculoDimensao");  //$NON-NLS-1$
        }
        // Last entity type of the sequence. Once this check has run, every EntityTypes field that
        // is not marked removed refers to a type from document, and the entity-set phase begins.
        if (EntityTypes.userCentroManutencao.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.userCentroManutencao = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.UserCentroManutencao");  //$NON-NLS-1$
        }
        // Entity-set phase. Sets are looked up by their bare container name, here "AfericoesSet",
        // with no namespace prefix, unlike entity types. No code in this file reads an EntitySets
        // field after assigning it, so where this phase sits relative to the property phase does
        // not change any result here.
        if (EntitySets.afericoesSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.afericoesSet = document.getEntitySet("AfericoesSet");  //$NON-NLS-1$
        }
        // Each set has its own isRemoved guard, just like the types. For a removed
        // AplicacaoPneuSet handle, document.getEntitySet is not called at all, and the field keeps
        // the object it already had.
        if (EntitySets.aplicacaoPneuSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.aplicacaoPneuSet = document.getEntitySet("AplicacaoPneuSet");  //$NON-NLS-1$
        }
        // This set name is the type name plus a Set suffix, BandaRodagem becoming BandaRodagemSet.
        // The lookup relies only on the literal written here and does not derive the name from the
        // type, as the FornecedorSet and OrderMaintenanceCollection entries show.
        if (EntitySets.bandaRodagemSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.bandaRodagemSet = document.getEntitySet("BandaRodagemSet");  //$NON-NLS-1$
        }
        // CadastroPneuSet is refreshed whatever the state of EntityTypes.cadastroPneu. A removed
        // type handle does not cause the set to be skipped, because each guard tests only its own
        // field.
        if (EntitySets.cadastroPneuSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.cadastroPneuSet = document.getEntitySet("CadastroPneuSet");  //$NON-NLS-1$
        }
        // CalibragensSet and AfericoesSet are separate containers, even though their types share a
        // property list. Each is resolved under its own name.
        if (EntitySets.calibragensSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.calibragensSet = document.getEntitySet("CalibragensSet");  //$NON-NLS-1$
        }
        // Resolved as CausaSet; the set field name and the lookup string differ only in the case
        // of the first letter.
        if (EntitySets.causaSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.causaSet = document.getEntitySet("CausaSet");  //$NON-NLS-1$
        }
        // The maintenance-center sets, CentroManutencaoSet, RegrasCentroManutencaoSet and
        // UserCentroManutencaoSet, are looked up far apart in this phase. None of them depends on
        // another.
        if (EntitySets.centroManutencaoSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.centroManutencaoSet = document.getEntitySet("CentroManutencaoSet");  //$NON-NLS-1$
        }
        // ConfigurationSet is looked up like any other set. No configuration value is read here;
        // only the container handle is refreshed.
        if (EntitySets.configurationSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.configurationSet = document.getEntitySet("ConfigurationSet");  //$NON-NLS-1$
        }
        // The CustoBeneficioSet lookup precedes CustoVidaPneuSet and CustoVidaUtilSet. Their
        // relative order has no effect because every set assignment stands alone.
        if (EntitySets.custoBeneficioSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.custoBeneficioSet = document.getEntitySet("CustoBeneficioSet");  //$NON-NLS-1$
        }
        // CustoVidaPneuSet and the next set, CustoVidaUtilSet, differ only in their last word.
        // Each must exist under its exact name for its field to be refreshed from this document.
        if (EntitySets.custoVidaPneuSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.custoVidaPneuSet = document.getEntitySet("CustoVidaPneuSet");  //$NON-NLS-1$
        }
        if (EntitySets.custoVidaUtilSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.custoVidaUtilSet = document.getEntitySet("CustoVidaUtilSet");  //$NON-NLS-1$
        }
        // DestinoSet is refreshed independently of the Destino type and of the IdDestino
        // properties that other types carry.
        if (EntitySets.destinoSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.destinoSet = document.getEntitySet("DestinoSet");  //$NON-NLS-1$
        }
        if (EntitySets.dimensaoPneuSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.dimensaoPneuSet = document.getEntitySet("DimensaoPneuSet");  //$NON-NLS-1$
        }
        // EstepesMobileSet comes before EstepesSet here, the reverse of the type order above.
        // Since each assignment stands alone, either order gives the same result.
        if (EntitySets.estepesMobileSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.estepesMobileSet = document.getEntitySet("EstepesMobileSet");  //$NON-NLS-1$
        }
        if (EntitySets.estepesSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.estepesSet = document.getEntitySet("EstepesSet");  //$NON-NLS-1$
        }
        // Resolved as EstruturaPneuSet. The set name uses the full word Estrutura, while the
        // type's description property later uses a different spelling; set names and property
        // names are separate lookups.
        if (EntitySets.estruturaPneuSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.estruturaPneuSet = document.getEntitySet("EstruturaPneuSet");  //$NON-NLS-1$
        }
        if (EntitySets.fabricantePneuSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.fabricantePneuSet = document.getEntitySet("FabricantePneuSet");  //$NON-NLS-1$
        }
        // The set is FornecedorSet, in the singular, while the type and proxy class are
        // Fornecedores. The field name fornecedorSet and the lookup string both follow the set's
        // own name.
        if (EntitySets.fornecedorSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.fornecedorSet = document.getEntitySet("FornecedorSet");  //$NON-NLS-1$
        }
        if (EntitySets.historicoMedPneuSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.historicoMedPneuSet = document.getEntitySet("HistoricoMedPneuSet");  //$NON-NLS-1$
        }
        // HistoricoPneuSet and HistoricoServicoPneuSet are separate containers for the two history
        // types whose properties are bound in different passes. Both set handles are refreshed
        // here in merge1.
        if (EntitySets.historicoPneuSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.historicoPneuSet = document.getEntitySet("HistoricoPneuSet");  //$NON-NLS-1$
        }
        if (EntitySets.historicoServicoPneuSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.historicoServicoPneuSet = document.getEntitySet("HistoricoServicoPneuSet");  //$NON-NLS-1$
        }
        // HodometroEstornoSet precedes HodometroSet here, again the reverse of the type order,
        // with no effect since the lookups are independent of each other.
        if (EntitySets.hodometroEstornoSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.hodometroEstornoSet = document.getEntitySet("HodometroEstornoSet");  //$NON-NLS-1$
        }
        if (EntitySets.hodometroSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.hodometroSet = document.getEntitySet("HodometroSet");  //$NON-NLS-1$
        }
        // InfoPneuSet and InfoVeiculoSet are the sets for the two types that carry navigation
        // properties; this phase refreshes only the set handles, not the navigations.
        if (EntitySets.infoPneuSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.infoPneuSet = document.getEntitySet("InfoPneuSet");  //$NON-NLS-1$
        }
        if (EntitySets.infoVeiculoSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.infoVeiculoSet = document.getEntitySet("InfoVeiculoSet");  //$NON-NLS-1$
        }
        // LoginSet is refreshed like the others; nothing in this file uses it for authentication,
        // only the handle is rebound.
        if (EntitySets.loginSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.loginSet = document.getEntitySet("LoginSet");  //$NON-NLS-1$
        }
        if (EntitySets.mapaPneusSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.mapaPneusSet = document.getEntitySet("MapaPneusSet");  //$NON-NLS-1$
        }
        // MotivoDesalocacaoSet and MotivoRetiradaPneuSet are resolved before MotivoSet. The common
        // Motivo prefix has no effect on matching, because each lookup uses the full literal.
        if (EntitySets.motivoDesalocacaoSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.motivoDesalocacaoSet = document.getEntitySet("MotivoDesalocacaoSet");  //$NON-NLS-1$
        }
        if (EntitySets.motivoRetiradaPneuSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.motivoRetiradaPneuSet = document.getEntitySet("MotivoRetiradaPneuSet");  //$NON-NLS-1$
        }
        if (EntitySets.motivoSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.motivoSet = document.getEntitySet("MotivoSet");  //$NON-NLS-1$
        }
        // This container is named OrderMaintenanceCollection, and the Java field carries that same
        // name, so there is no orderMaintenanceSet field to look for. Its guard and lookup follow
        // the usual pattern.
        if (EntitySets.orderMaintenanceCollection.isRemoved()) {
            // do nothing
        } else {
            EntitySets.orderMaintenanceCollection = document.getEntitySet("OrderMaintenanceCollection");  //$NON-NLS-1$
        }
        if (EntitySets.orderTypeSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.orderTypeSet = document.getEntitySet("OrderTypeSet");  //$NON-NLS-1$
        }
        // The status-type sets, PneusDefinirStatusSet, PneusEnviarSet and PneusReceberSet, are
        // refreshed here even though their types' properties are not bound until merge2 and
        // merge3.
        if (EntitySets.pneusDefinirStatusSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.pneusDefinirStatusSet = document.getEntitySet("PneusDefinirStatusSet");  //$NON-NLS-1$
        }
        if (EntitySets.pneusEnviarSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.pneusEnviarSet = document.getEntitySet("PneusEnviarSet");  //$NON-NLS-1$
        }
        // PneusEstoqueSet is refreshed once here, although the PneusEstoque property handles are
        // split between merge2 and merge3.
        if (EntitySets.pneusEstoqueSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.pneusEstoqueSet = document.getEntitySet("PneusEstoqueSet");  //$NON-NLS-1$
        }
        if (EntitySets.pneusMovimentadosSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.pneusMovimentadosSet = document.getEntitySet("PneusMovimentadosSet");  //$NON-NLS-1$
        }
        if (EntitySets.pneusReceberSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.pneusReceberSet = document.getEntitySet("PneusReceberSet");  //$NON-NLS-1$
        }
        // PneusSet comes after the other Pneus-prefixed sets and belongs to the Pneus type, whose
        // properties are bound in merge2.
        if (EntitySets.pneusSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.pneusSet = document.getEntitySet("PneusSet");  //$NON-NLS-1$
        }
        if (EntitySets.projecaoDinamicaSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.projecaoDinamicaSet = document.getEntitySet("ProjecaoDinamicaSet");  //$NON-NLS-1$
        }
        // ReformaSet is refreshed here, well before the Reforma property block near the end of
        // merge3.
        if (EntitySets.reformaSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.reformaSet = document.getEntitySet("ReformaSet");  //$NON-NLS-1$
        }
        if (EntitySets.regrasCentroManutencaoSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.regrasCentroManutencaoSet = document.getEntitySet("RegrasCentroManutencaoSet");  //$NON-NLS-1$
        }
        // The set field is returnSet without an underscore, while the type field is return_. Only
        // the bare identifier return is reserved in Java.
        if (EntitySets.returnSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.returnSet = document.getEntitySet("ReturnSet");  //$NON-NLS-1$
        }
        if (EntitySets.statusAvaliacaoSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.statusAvaliacaoSet = document.getEntitySet("StatusAvaliacaoSet");  //$NON-NLS-1$
        }
        // SucataSet is refreshed here; the Sucata property handles follow much later in merge3.
        if (EntitySets.sucataSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.sucataSet = document.getEntitySet("SucataSet");  //$NON-NLS-1$
        }
        if (EntitySets.tipoRecapagemSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.tipoRecapagemSet = document.getEntitySet("TipoRecapagemSet");  //$NON-NLS-1$
        }
        // TipoVeiculoDimensaoSet is looked up before TipoVeiculoSet, the reverse of the type
        // order, with no effect on either result.
        if (EntitySets.tipoVeiculoDimensaoSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.tipoVeiculoDimensaoSet = document.getEntitySet("TipoVeiculoDimensaoSet");  //$NON-NLS-1$
        }
        if (EntitySets.tipoVeiculoSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.tipoVeiculoSet = document.getEntitySet("TipoVeiculoSet");  //$NON-NLS-1$
        }
        // Last set. From here on the method rebinds property handles, which read EntityTypes
        // fields rather than calling document.
        if (EntitySets.userCentroManutencaoSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.userCentroManutencaoSet = document.getEntitySet("UserCentroManutencaoSet");  //$NON-NLS-1$
        }
        // Property phase. Each handle is fetched from the type field refreshed above, not from
        // document. If EntityTypes.afericoes itself was marked removed, these properties are still
        // fetched from the older type object it kept. Trace: when Afericoes.change is not removed,
        // it becomes EntityTypes.afericoes.getProperty("Change"), with an unqualified name, unlike
        // the type lookup.
        if (Afericoes.change.isRemoved()) {
            // do nothing
        } else {
            Afericoes.change = EntityTypes.afericoes.getProperty("Change");  //$NON-NLS-1$
        }
        // Equnr is looked up separately on many types. Afericoes.equnr is bound only to the
        // Afericoes type's property, and the Calibragens.equnr handle bound further down is a
        // different field.
        if (Afericoes.equnr.isRemoved()) {
            // do nothing
        } else {
            Afericoes.equnr = EntityTypes.afericoes.getProperty("Equnr");  //$NON-NLS-1$
        }
        if (Afericoes.hequi.isRemoved()) {
            // do nothing
        } else {
            Afericoes.hequi = EntityTypes.afericoes.getProperty("Hequi");  //$NON-NLS-1$
        }
        if (Afericoes.mail.isRemoved()) {
            // do nothing
        } else {
            Afericoes.mail = EntityTypes.afericoes.getProperty("Mail");  //$NON-NLS-1$
        }
        // "Hodometro" in mixed case is the Afericoes property here. The Hodometro entity type's
        // own property is looked up in merge2 as "HODOMETRO"; the two strings are matched
        // separately against different types.
        if (Afericoes.hodometro.isRemoved()) {
            // do nothing
        } else {
            Afericoes.hodometro = EntityTypes.afericoes.getProperty("Hodometro");  //$NON-NLS-1$
        }
        if (Afericoes.invnr.isRemoved()) {
            // do nothing
        } else {
            Afericoes.invnr = EntityTypes.afericoes.getProperty("Invnr");  //$NON-NLS-1$
        }
        if (Afericoes.eqktx.isRemoved()) {
            // do nothing
        } else {
            Afericoes.eqktx = EntityTypes.afericoes.getProperty("Eqktx");  //$NON-NLS-1$
        }
        if (Afericoes.herst.isRemoved()) {
            // do nothing
        } else {
            Afericoes.herst = EntityTypes.afericoes.getProperty("Herst");  //$NON-NLS-1$
        }
        // DtMed, HrMed and UsrMed use a capital M after the prefix here. HistoricoMedPneu looks up
        // "Dtmed" and "Hrmed" with a lower-case m on its own type, so each spelling has to match
        // its own type.
        if (Afericoes.dtMed.isRemoved()) {
            // do nothing
        } else {
            Afericoes.dtMed = EntityTypes.afericoes.getProperty("DtMed");  //$NON-NLS-1$
        }
        if (Afericoes.hrMed.isRemoved()) {
            // do nothing
        } else {
            Afericoes.hrMed = EntityTypes.afericoes.getProperty("HrMed");  //$NON-NLS-1$
        }
        if (Afericoes.usrMed.isRemoved()) {
            // do nothing
        } else {
            Afericoes.usrMed = EntityTypes.afericoes.getProperty("UsrMed");  //$NON-NLS-1$
        }
        if (Afericoes.mm.isRemoved()) {
            // do nothing
        } else {
            Afericoes.mm = EntityTypes.afericoes.getProperty("Mm");  //$NON-NLS-1$
        }
        // The five numbered Sulco handles are independent lookups. A removed Sulco03 handle would
        // keep its old object, yet Sulco04 would still be rebound in the next check.
        if (Afericoes.sulco01.isRemoved()) {
            // do nothing
        } else {
            Afericoes.sulco01 = EntityTypes.afericoes.getProperty("Sulco01");  //$NON-NLS-1$
        }
        if (Afericoes.sulco02.isRemoved()) {
            // do nothing
        } else {
            Afericoes.sulco02 = EntityTypes.afericoes.getProperty("Sulco02");  //$NON-NLS-1$
        }
        if (Afericoes.sulco03.isRemoved()) {
            // do nothing
        } else {
            Afericoes.sulco03 = EntityTypes.afericoes.getProperty("Sulco03");  //$NON-NLS-1$
        }
        if (Afericoes.sulco04.isRemoved()) {
            // do nothing
        } else {
            Afericoes.sulco04 = EntityTypes.afericoes.getProperty("Sulco04");  //$NON-NLS-1$
        }
        if (Afericoes.sulco05.isRemoved()) {
            // do nothing
        } else {
            Afericoes.sulco05 = EntityTypes.afericoes.getProperty("Sulco05");  //$NON-NLS-1$
        }
        // Afericoes has a Calibragem property of its own. This handle belongs to the Afericoes
        // type and is unrelated to the Calibragens entity type bound earlier.
        if (Afericoes.calibragem.isRemoved()) {
            // do nothing
        } else {
            Afericoes.calibragem = EntityTypes.afericoes.getProperty("Calibragem");  //$NON-NLS-1$
        }
        // AplicacaoPneu has two property handles. The name IdAplicacao is looked up again for
        // BandaRodagem, CadastroPneu, InfoPneu, PneusDefinirStatus, PneusEnviar and PneusReceber,
        // and each of those fields is bound to the property of its own type.
        if (AplicacaoPneu.idAplicacao.isRemoved()) {
            // do nothing
        } else {
            AplicacaoPneu.idAplicacao = EntityTypes.aplicacaoPneu.getProperty("IdAplicacao");  //$NON-NLS-1$
        }
        // DescAplicacao appears on this type and also on DimensaoPneu and InfoPneu. Only this
        // handle reads EntityTypes.aplicacaoPneu.
        if (AplicacaoPneu.descAplicacao.isRemoved()) {
            // do nothing
        } else {
            AplicacaoPneu.descAplicacao = EntityTypes.aplicacaoPneu.getProperty("DescAplicacao");  //$NON-NLS-1$
        }
        // BandaRodagem's block reads IdBandrol, DescBandrol, Desenho, Sulcos, MmOriginal,
        // Calibragem and IdAplicacao from EntityTypes.bandaRodagem, in that order. The order is
        // not significant, since no assignment reads another handle.
        if (BandaRodagem.idBandrol.isRemoved()) {
            // do nothing
        } else {
            BandaRodagem.idBandrol = EntityTypes.bandaRodagem.getProperty("IdBandrol");  //$NON-NLS-1$
        }
        if (BandaRodagem.descBandrol.isRemoved()) {
            // do nothing
        } else {
            BandaRodagem.descBandrol = EntityTypes.bandaRodagem.getProperty("DescBandrol");  //$NON-NLS-1$
        }
        if (BandaRodagem.desenho.isRemoved()) {
            // do nothing
        } else {
            BandaRodagem.desenho = EntityTypes.bandaRodagem.getProperty("Desenho");  //$NON-NLS-1$
        }
        // Sulcos is a single property on this type, separate from the numbered Sulco01 to Sulco05
        // handles that other types have. The two naming forms are looked up under different
        // strings and never stand in for each other.
        if (BandaRodagem.sulcos.isRemoved()) {
            // do nothing
        } else {
            BandaRodagem.sulcos = EntityTypes.bandaRodagem.getProperty("Sulcos");  //$NON-NLS-1$
        }
        // MmOriginal appears here and on the three Pneus status types. Each is bound from its own
        // type field.
        if (BandaRodagem.mmOriginal.isRemoved()) {
            // do nothing
        } else {
            BandaRodagem.mmOriginal = EntityTypes.bandaRodagem.getProperty("MmOriginal");  //$NON-NLS-1$
        }
        if (BandaRodagem.calibragem.isRemoved()) {
            // do nothing
        } else {
            BandaRodagem.calibragem = EntityTypes.bandaRodagem.getProperty("Calibragem");  //$NON-NLS-1$
        }
        if (BandaRodagem.idAplicacao.isRemoved()) {
            // do nothing
        } else {
            BandaRodagem.idAplicacao = EntityTypes.bandaRodagem.getProperty("IdAplicacao");  //$NON-NLS-1$
        }
        // CadastroPneu's block is the longest in the file, and every lookup in it goes through
        // EntityTypes.cadastroPneu. Trace: with licenseNum not removed, it becomes
        // getProperty("LicenseNum") on that type, and the next check starts fresh for qtdePneus.
        if (CadastroPneu.licenseNum.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.licenseNum = EntityTypes.cadastroPneu.getProperty("LicenseNum");  //$NON-NLS-1$
        }
        // QtdePneus, QtdePneus2 through QtdePneus6 and QtdeEstepe are each looked up by their own
        // literal. There is no QtdePneus1, so the first of the series is the unnumbered name.
        // Other properties sit between the numbered ones, which does not matter because each
        // assignment stands alone.
        if (CadastroPneu.qtdePneus.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.qtdePneus = EntityTypes.cadastroPneu.getProperty("QtdePneus");  //$NON-NLS-1$
        }
        if (CadastroPneu.qtdeEstepe.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.qtdeEstepe = EntityTypes.cadastroPneu.getProperty("QtdeEstepe");  //$NON-NLS-1$
        }
        if (CadastroPneu.qtdePneus2.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.qtdePneus2 = EntityTypes.cadastroPneu.getProperty("QtdePneus2");  //$NON-NLS-1$
        }
        // Eqtyp is also looked up on OrderType in merge2. The two handles are separate fields
        // bound to their own types.
        if (CadastroPneu.eqtyp.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.eqtyp = EntityTypes.cadastroPneu.getProperty("Eqtyp");  //$NON-NLS-1$
        }
        if (CadastroPneu.qtdePneus3.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.qtdePneus3 = EntityTypes.cadastroPneu.getProperty("QtdePneus3");  //$NON-NLS-1$
        }
        if (CadastroPneu.qtdePneus4.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.qtdePneus4 = EntityTypes.cadastroPneu.getProperty("QtdePneus4");  //$NON-NLS-1$
        }
        if (CadastroPneu.shtxt.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.shtxt = EntityTypes.cadastroPneu.getProperty("Shtxt");  //$NON-NLS-1$
        }
        if (CadastroPneu.fleetCat.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.fleetCat = EntityTypes.cadastroPneu.getProperty("FleetCat");  //$NON-NLS-1$
        }
        if (CadastroPneu.qtdePneus5.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.qtdePneus5 = EntityTypes.cadastroPneu.getProperty("QtdePneus5");  //$NON-NLS-1$
        }
        if (CadastroPneu.begru.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.begru = EntityTypes.cadastroPneu.getProperty("Begru");  //$NON-NLS-1$
        }
        if (CadastroPneu.qtdePneus6.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.qtdePneus6 = EntityTypes.cadastroPneu.getProperty("QtdePneus6");  //$NON-NLS-1$
        }
        // Brgew and Gewei sit next to each other here but are independent lookups. A removed Brgew
        // handle would not stop Gewei from being rebound.
        if (CadastroPneu.brgew.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.brgew = EntityTypes.cadastroPneu.getProperty("Brgew");  //$NON-NLS-1$
        }
        if (CadastroPneu.gewei.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.gewei = EntityTypes.cadastroPneu.getProperty("Gewei");  //$NON-NLS-1$
        }
        if (CadastroPneu.groes.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.groes = EntityTypes.cadastroPneu.getProperty("Groes");  //$NON-NLS-1$
        }
        // Invnr recurs on more than a dozen types, and each occurrence is a separate field bound
        // from that class's own type field.
        if (CadastroPneu.invnr.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.invnr = EntityTypes.cadastroPneu.getProperty("Invnr");  //$NON-NLS-1$
        }
        if (CadastroPneu.inbdt.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.inbdt = EntityTypes.cadastroPneu.getProperty("Inbdt");  //$NON-NLS-1$
        }
        if (CadastroPneu.answt.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.answt = EntityTypes.cadastroPneu.getProperty("Answt");  //$NON-NLS-1$
        }
        if (CadastroPneu.waers.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.waers = EntityTypes.cadastroPneu.getProperty("Waers");  //$NON-NLS-1$
        }
        if (CadastroPneu.ansdt.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.ansdt = EntityTypes.cadastroPneu.getProperty("Ansdt");  //$NON-NLS-1$
        }
        if (CadastroPneu.herst.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.herst = EntityTypes.cadastroPneu.getProperty("Herst");  //$NON-NLS-1$
        }
        if (CadastroPneu.herld.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.herld = EntityTypes.cadastroPneu.getProperty("Herld");  //$NON-NLS-1$
        }
        // Typbz also appears on CustoVidaPneu, CustoVidaUtil and InfoVeiculo, each bound from its
        // own entity type.
        if (CadastroPneu.typbz.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.typbz = EntityTypes.cadastroPneu.getProperty("Typbz");  //$NON-NLS-1$
        }
        // Baujj and Baumm are two separate property lookups on this type. Nothing here combines
        // them.
        if (CadastroPneu.baujj.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.baujj = EntityTypes.cadastroPneu.getProperty("Baujj");  //$NON-NLS-1$
        }
        if (CadastroPneu.baumm.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.baumm = EntityTypes.cadastroPneu.getProperty("Baumm");  //$NON-NLS-1$
        }
        if (CadastroPneu.mapar.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.mapar = EntityTypes.cadastroPneu.getProperty("Mapar");  //$NON-NLS-1$
        }
        if (CadastroPneu.serge.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.serge = EntityTypes.cadastroPneu.getProperty("Serge");  //$NON-NLS-1$
        }
        // Swerk is also looked up on CentroManutencao, RegrasCentroManutencao and the three Pneus
        // status types; each read goes to its own type.
        if (CadastroPneu.swerk.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.swerk = EntityTypes.cadastroPneu.getProperty("Swerk");  //$NON-NLS-1$
        }
        if (CadastroPneu.stort.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.stort = EntityTypes.cadastroPneu.getProperty("Stort");  //$NON-NLS-1$
        }
        if (CadastroPneu.msgrp.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.msgrp = EntityTypes.cadastroPneu.getProperty("Msgrp");  //$NON-NLS-1$
        }
        if (CadastroPneu.beber.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.beber = EntityTypes.cadastroPneu.getProperty("Beber");  //$NON-NLS-1$
        }
        if (CadastroPneu.arbpl.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.arbpl = EntityTypes.cadastroPneu.getProperty("Arbpl");  //$NON-NLS-1$
        }
        if (CadastroPneu.abckz.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.abckz = EntityTypes.cadastroPneu.getProperty("Abckz");  //$NON-NLS-1$
        }
        if (CadastroPneu.eqfnr.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.eqfnr = EntityTypes.cadastroPneu.getProperty("Eqfnr");  //$NON-NLS-1$
        }
        // Bukrs, Gsber, Anlnr, Anlun and Kostl are consecutive, independent lookups. Reordering
        // them would not change any result.
        if (CadastroPneu.bukrs.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.bukrs = EntityTypes.cadastroPneu.getProperty("Bukrs");  //$NON-NLS-1$
        }
        if (CadastroPneu.gsber.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.gsber = EntityTypes.cadastroPneu.getProperty("Gsber");  //$NON-NLS-1$
        }
        if (CadastroPneu.anlnr.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.anlnr = EntityTypes.cadastroPneu.getProperty("Anlnr");  //$NON-NLS-1$
        }
        if (CadastroPneu.anlun.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.anlun = EntityTypes.cadastroPneu.getProperty("Anlun");  //$NON-NLS-1$
        }
        if (CadastroPneu.kostl.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.kostl = EntityTypes.cadastroPneu.getProperty("Kostl");  //$NON-NLS-1$
        }
        if (CadastroPneu.proid.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.proid = EntityTypes.cadastroPneu.getProperty("Proid");  //$NON-NLS-1$
        }
        if (CadastroPneu.daufn.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.daufn = EntityTypes.cadastroPneu.getProperty("Daufn");  //$NON-NLS-1$
        }
        if (CadastroPneu.aufnr.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.aufnr = EntityTypes.cadastroPneu.getProperty("Aufnr");  //$NON-NLS-1$
        }
        // Iwerk is also a CentroManutencao and InfoVeiculo property. InfoVeiculo also has a
        // separate IwerkUsr handle with a different literal.
        if (CadastroPneu.iwerk.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.iwerk = EntityTypes.cadastroPneu.getProperty("Iwerk");  //$NON-NLS-1$
        }
        if (CadastroPneu.ingrp.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.ingrp = EntityTypes.cadastroPneu.getProperty("Ingrp");  //$NON-NLS-1$
        }
        if (CadastroPneu.gewrk.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.gewrk = EntityTypes.cadastroPneu.getProperty("Gewrk");  //$NON-NLS-1$
        }
        if (CadastroPneu.wergw.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.wergw = EntityTypes.cadastroPneu.getProperty("Wergw");  //$NON-NLS-1$
        }
        if (CadastroPneu.rbnr.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.rbnr = EntityTypes.cadastroPneu.getProperty("Rbnr");  //$NON-NLS-1$
        }
        if (CadastroPneu.tidnr.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.tidnr = EntityTypes.cadastroPneu.getProperty("Tidnr");  //$NON-NLS-1$
        }
        if (CadastroPneu.submt.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.submt = EntityTypes.cadastroPneu.getProperty("Submt");  //$NON-NLS-1$
        }
        if (CadastroPneu.gwldtO.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.gwldtO = EntityTypes.cadastroPneu.getProperty("GwldtO");  //$NON-NLS-1$
        }
        if (CadastroPneu.gwlenO.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.gwlenO = EntityTypes.cadastroPneu.getProperty("GwlenO");  //$NON-NLS-1$
        }
        // MganrOut spells out the suffix where its neighbours use a single letter, and its partner
        // below is MganrIn. Both are matched exactly as written.
        if (CadastroPneu.mganrOut.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.mganrOut = EntityTypes.cadastroPneu.getProperty("MganrOut");  //$NON-NLS-1$
        }
        if (CadastroPneu.wagetO.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.wagetO = EntityTypes.cadastroPneu.getProperty("WagetO");  //$NON-NLS-1$
        }
        if (CadastroPneu.gaerbO.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.gaerbO = EntityTypes.cadastroPneu.getProperty("GaerbO");  //$NON-NLS-1$
        }
        if (CadastroPneu.gwldtI.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.gwldtI = EntityTypes.cadastroPneu.getProperty("GwldtI");  //$NON-NLS-1$
        }
        if (CadastroPneu.gwlenI.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.gwlenI = EntityTypes.cadastroPneu.getProperty("GwlenI");  //$NON-NLS-1$
        }
        if (CadastroPneu.mganrIn.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.mganrIn = EntityTypes.cadastroPneu.getProperty("MganrIn");  //$NON-NLS-1$
        }
        if (CadastroPneu.wagetI.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.wagetI = EntityTypes.cadastroPneu.getProperty("WagetI");  //$NON-NLS-1$
        }
        if (CadastroPneu.gaerbI.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.gaerbI = EntityTypes.cadastroPneu.getProperty("GaerbI");  //$NON-NLS-1$
        }
        // IdAplicacao, DesenhoPneu, Dot and IdEstrutura on this type are separate from the lookup
        // tables AplicacaoPneu and EstruturaPneu; these handles belong to CadastroPneu's own type.
        if (CadastroPneu.idAplicacao.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.idAplicacao = EntityTypes.cadastroPneu.getProperty("IdAplicacao");  //$NON-NLS-1$
        }
        if (CadastroPneu.desenhoPneu.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.desenhoPneu = EntityTypes.cadastroPneu.getProperty("DesenhoPneu");  //$NON-NLS-1$
        }
        if (CadastroPneu.dot.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.dot = EntityTypes.cadastroPneu.getProperty("Dot");  //$NON-NLS-1$
        }
        if (CadastroPneu.idEstrutura.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.idEstrutura = EntityTypes.cadastroPneu.getProperty("IdEstrutura");  //$NON-NLS-1$
        }
        if (CadastroPneu.eixo.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.eixo = EntityTypes.cadastroPneu.getProperty("Eixo");  //$NON-NLS-1$
        }
        if (CadastroPneu.numNota.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.numNota = EntityTypes.cadastroPneu.getProperty("NumNota");  //$NON-NLS-1$
        }
        // IdDimensao here is CadastroPneu's own property, independent of the DimensaoPneu type
        // refreshed above.
        if (CadastroPneu.idDimensao.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.idDimensao = EntityTypes.cadastroPneu.getProperty("IdDimensao");  //$NON-NLS-1$
        }
        if (CadastroPneu.posicao.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.posicao = EntityTypes.cadastroPneu.getProperty("Posicao");  //$NON-NLS-1$
        }
        // Durabilidade01 through Durabilidade05 form a numbered run with two-digit suffixes, and
        // InfoPneu has the same run in merge2. Every member is its own guarded lookup.
        if (CadastroPneu.durabilidade01.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.durabilidade01 = EntityTypes.cadastroPneu.getProperty("Durabilidade01");  //$NON-NLS-1$
        }
        if (CadastroPneu.durabilidade02.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.durabilidade02 = EntityTypes.cadastroPneu.getProperty("Durabilidade02");  //$NON-NLS-1$
        }
        if (CadastroPneu.durabilidade03.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.durabilidade03 = EntityTypes.cadastroPneu.getProperty("Durabilidade03");  //$NON-NLS-1$
        }
        if (CadastroPneu.durabilidade04.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.durabilidade04 = EntityTypes.cadastroPneu.getProperty("Durabilidade04");  //$NON-NLS-1$
        }
        if (CadastroPneu.durabilidade05.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.durabilidade05 = EntityTypes.cadastroPneu.getProperty("Durabilidade05");  //$NON-NLS-1$
        }
        // IdDestino, DtDesativ, IdCausa, ValorVenda and IdMotivo are independent CadastroPneu
        // properties, interleaved in the order the service lists them.
        if (CadastroPneu.idDestino.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.idDestino = EntityTypes.cadastroPneu.getProperty("IdDestino");  //$NON-NLS-1$
        }
        if (CadastroPneu.dtDesativ.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.dtDesativ = EntityTypes.cadastroPneu.getProperty("DtDesativ");  //$NON-NLS-1$
        }
        if (CadastroPneu.idCausa.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.idCausa = EntityTypes.cadastroPneu.getProperty("IdCausa");  //$NON-NLS-1$
        }
        if (CadastroPneu.valorVenda.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.valorVenda = EntityTypes.cadastroPneu.getProperty("ValorVenda");  //$NON-NLS-1$
        }
        if (CadastroPneu.idMotivo.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.idMotivo = EntityTypes.cadastroPneu.getProperty("IdMotivo");  //$NON-NLS-1$
        }
        if (CadastroPneu.posicaoSr.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.posicaoSr = EntityTypes.cadastroPneu.getProperty("PosicaoSr");  //$NON-NLS-1$
        }
        // The TpEixo run starts with an unnumbered "TpEixo" and continues as "TpEixo2" to
        // "TpEixo6", much like the QtdePneus run above. The first name carries no 1.
        if (CadastroPneu.tpEixo.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.tpEixo = EntityTypes.cadastroPneu.getProperty("TpEixo");  //$NON-NLS-1$
        }
        if (CadastroPneu.tpEixo2.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.tpEixo2 = EntityTypes.cadastroPneu.getProperty("TpEixo2");  //$NON-NLS-1$
        }
        if (CadastroPneu.tpEixo3.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.tpEixo3 = EntityTypes.cadastroPneu.getProperty("TpEixo3");  //$NON-NLS-1$
        }
        if (CadastroPneu.tpEixo4.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.tpEixo4 = EntityTypes.cadastroPneu.getProperty("TpEixo4");  //$NON-NLS-1$
        }
        if (CadastroPneu.tpEixo5.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.tpEixo5 = EntityTypes.cadastroPneu.getProperty("TpEixo5");  //$NON-NLS-1$
        }
        if (CadastroPneu.tpEixo6.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.tpEixo6 = EntityTypes.cadastroPneu.getProperty("TpEixo6");  //$NON-NLS-1$
        }
        // Eqassoc, Vlequi, Ptmed and Dsmin are consecutive, independent lookups, and each guard
        // looks only at its own field.
        if (CadastroPneu.eqassoc.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.eqassoc = EntityTypes.cadastroPneu.getProperty("Eqassoc");  //$NON-NLS-1$
        }
        if (CadastroPneu.vlequi.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.vlequi = EntityTypes.cadastroPneu.getProperty("Vlequi");  //$NON-NLS-1$
        }
        if (CadastroPneu.ptmed.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.ptmed = EntityTypes.cadastroPneu.getProperty("Ptmed");  //$NON-NLS-1$
        }
        if (CadastroPneu.dsmin.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.dsmin = EntityTypes.cadastroPneu.getProperty("Dsmin");  //$NON-NLS-1$
        }
        if (CadastroPneu.dtmed.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.dtmed = EntityTypes.cadastroPneu.getProperty("Dtmed");  //$NON-NLS-1$
        }
        if (CadastroPneu.flgvd.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.flgvd = EntityTypes.cadastroPneu.getProperty("Flgvd");  //$NON-NLS-1$
        }
        // HodAtual is a different literal from Hodometro or HodoTotal used on other types. Only
        // this string is matched on CadastroPneu here.
        if (CadastroPneu.hodAtual.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.hodAtual = EntityTypes.cadastroPneu.getProperty("HodAtual");  //$NON-NLS-1$
        }
        // SulcoAtual01 to SulcoAtual05 carry an Atual infix, unlike the plain Sulco01 series on
        // Afericoes, Calibragens and others. The strings differ, so the two families are never
        // interchangeable.
        if (CadastroPneu.sulcoAtual01.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.sulcoAtual01 = EntityTypes.cadastroPneu.getProperty("SulcoAtual01");  //$NON-NLS-1$
        }
        if (CadastroPneu.sulcoAtual02.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.sulcoAtual02 = EntityTypes.cadastroPneu.getProperty("SulcoAtual02");  //$NON-NLS-1$
        }
        if (CadastroPneu.sulcoAtual03.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.sulcoAtual03 = EntityTypes.cadastroPneu.getProperty("SulcoAtual03");  //$NON-NLS-1$
        }
        if (CadastroPneu.sulcoAtual04.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.sulcoAtual04 = EntityTypes.cadastroPneu.getProperty("SulcoAtual04");  //$NON-NLS-1$
        }
        if (CadastroPneu.sulcoAtual05.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.sulcoAtual05 = EntityTypes.cadastroPneu.getProperty("SulcoAtual05");  //$NON-NLS-1$
        }
        if (CadastroPneu.calibragem.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.calibragem = EntityTypes.cadastroPneu.getProperty("Calibragem");  //$NON-NLS-1$
        }
        // SulcoPneuNovo is a single property, outside the numbered SulcoAtual run, and is guarded
        // and looked up like the rest.
        if (CadastroPneu.sulcoPneuNovo.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.sulcoPneuNovo = EntityTypes.cadastroPneu.getProperty("SulcoPneuNovo");  //$NON-NLS-1$
        }
        if (CadastroPneu.idTrecap.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.idTrecap = EntityTypes.cadastroPneu.getProperty("IdTrecap");  //$NON-NLS-1$
        }
        if (CadastroPneu.systm.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.systm = EntityTypes.cadastroPneu.getProperty("Systm");  //$NON-NLS-1$
        }
        if (CadastroPneu.equnr.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.equnr = EntityTypes.cadastroPneu.getProperty("Equnr");  //$NON-NLS-1$
        }
        if (CadastroPneu.matnr.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.matnr = EntityTypes.cadastroPneu.getProperty("Matnr");  //$NON-NLS-1$
        }
        // LoadWgt, ExpiryDate, Fbveic and NumAxle begin a stretch of names that InfoPneu and
        // InfoVeiculo partly share; each class binds its own copy from its own type.
        if (CadastroPneu.loadWgt.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.loadWgt = EntityTypes.cadastroPneu.getProperty("LoadWgt");  //$NON-NLS-1$
        }
        if (CadastroPneu.expiryDate.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.expiryDate = EntityTypes.cadastroPneu.getProperty("ExpiryDate");  //$NON-NLS-1$
        }
        if (CadastroPneu.fbveic.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.fbveic = EntityTypes.cadastroPneu.getProperty("Fbveic");  //$NON-NLS-1$
        }
        if (CadastroPneu.numAxle.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.numAxle = EntityTypes.cadastroPneu.getProperty("NumAxle");  //$NON-NLS-1$
        }
        if (CadastroPneu.corVeiculo.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.corVeiculo = EntityTypes.cadastroPneu.getProperty("CorVeiculo");  //$NON-NLS-1$
        }
        if (CadastroPneu.cidadeVeiculo.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.cidadeVeiculo = EntityTypes.cadastroPneu.getProperty("CidadeVeiculo");  //$NON-NLS-1$
        }
        if (CadastroPneu.rntrc.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.rntrc = EntityTypes.cadastroPneu.getProperty("Rntrc");  //$NON-NLS-1$
        }
        // DtEmisRntrc and DtVencRntrc are two separate date-like handles that share the Rntrc
        // stem; each has its own lookup.
        if (CadastroPneu.dtEmisRntrc.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.dtEmisRntrc = EntityTypes.cadastroPneu.getProperty("DtEmisRntrc");  //$NON-NLS-1$
        }
        if (CadastroPneu.dtVencRntrc.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.dtVencRntrc = EntityTypes.cadastroPneu.getProperty("DtVencRntrc");  //$NON-NLS-1$
        }
        if (CadastroPneu.chassisNum.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.chassisNum = EntityTypes.cadastroPneu.getProperty("ChassisNum");  //$NON-NLS-1$
        }
        // ChassiRemarcado is a distinct literal from ChassisNum above, differing in more than a
        // suffix, and each is matched as written.
        if (CadastroPneu.chassiRemarcado.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.chassiRemarcado = EntityTypes.cadastroPneu.getProperty("ChassiRemarcado");  //$NON-NLS-1$
        }
        if (CadastroPneu.dtValidAntt.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.dtValidAntt = EntityTypes.cadastroPneu.getProperty("DtValidAntt");  //$NON-NLS-1$
        }
        if (CadastroPneu.rastreador.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.rastreador = EntityTypes.cadastroPneu.getProperty("Rastreador");  //$NON-NLS-1$
        }
        if (CadastroPneu.tipoRastreador.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.tipoRastreador = EntityTypes.cadastroPneu.getProperty("TipoRastreador");  //$NON-NLS-1$
        }
        if (CadastroPneu.licenciado.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.licenciado = EntityTypes.cadastroPneu.getProperty("Licenciado");  //$NON-NLS-1$
        }
        if (CadastroPneu.dtLicenciamento.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.dtLicenciamento = EntityTypes.cadastroPneu.getProperty("DtLicenciamento");  //$NON-NLS-1$
        }
        // "MmaaaaLicenciamento" is matched as written; InfoPneu looks up the same literal on its
        // own type in merge2.
        if (CadastroPneu.mmaaaaLicenciamento.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.mmaaaaLicenciamento = EntityTypes.cadastroPneu.getProperty("MmaaaaLicenciamento");  //$NON-NLS-1$
        }
        if (CadastroPneu.renavam.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.renavam = EntityTypes.cadastroPneu.getProperty("Renavam");  //$NON-NLS-1$
        }
        if (CadastroPneu.ufPlaca.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.ufPlaca = EntityTypes.cadastroPneu.getProperty("UfPlaca");  //$NON-NLS-1$
        }
        if (CadastroPneu.restricao.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.restricao = EntityTypes.cadastroPneu.getProperty("Restricao");  //$NON-NLS-1$
        }
        if (CadastroPneu.motivo.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.motivo = EntityTypes.cadastroPneu.getProperty("Motivo");  //$NON-NLS-1$
        }
        if (CadastroPneu.tptrns.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.tptrns = EntityTypes.cadastroPneu.getProperty("Tptrns");  //$NON-NLS-1$
        }
        // GrossWgt, LoadVol and LoadHgt follow LoadWgt from earlier in the block. Each is an
        // independent lookup, regardless of where it sits in the list.
        if (CadastroPneu.grossWgt.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.grossWgt = EntityTypes.cadastroPneu.getProperty("GrossWgt");  //$NON-NLS-1$
        }
        if (CadastroPneu.loadVol.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.loadVol = EntityTypes.cadastroPneu.getProperty("LoadVol");  //$NON-NLS-1$
        }
        if (CadastroPneu.loadHgt.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.loadHgt = EntityTypes.cadastroPneu.getProperty("LoadHgt");  //$NON-NLS-1$
        }
        if (CadastroPneu.flgprc.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.flgprc = EntityTypes.cadastroPneu.getProperty("Flgprc");  //$NON-NLS-1$
        }
        if (CadastroPneu.eqart.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.eqart = EntityTypes.cadastroPneu.getProperty("Eqart");  //$NON-NLS-1$
        }
        if (CadastroPneu.associac.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.associac = EntityTypes.cadastroPneu.getProperty("Associac");  //$NON-NLS-1$
        }
        // Cdequip, Flsutl and VidaAtual follow. VidaAtual recurs on many types, always bound from
        // the type of the class being filled.
        if (CadastroPneu.cdequip.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.cdequip = EntityTypes.cadastroPneu.getProperty("Cdequip");  //$NON-NLS-1$
        }
        if (CadastroPneu.flsutl.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.flsutl = EntityTypes.cadastroPneu.getProperty("Flsutl");  //$NON-NLS-1$
        }
        if (CadastroPneu.vidaAtual.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.vidaAtual = EntityTypes.cadastroPneu.getProperty("VidaAtual");  //$NON-NLS-1$
        }
        // The block ends with Ernam, Aedat, Hrmod, Delrg, Uname, Uzeit, Datum and Pc. These are
        // ordinary properties to this code, looked up like the rest.
        if (CadastroPneu.ernam.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.ernam = EntityTypes.cadastroPneu.getProperty("Ernam");  //$NON-NLS-1$
        }
        if (CadastroPneu.aedat.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.aedat = EntityTypes.cadastroPneu.getProperty("Aedat");  //$NON-NLS-1$
        }
        if (CadastroPneu.hrmod.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.hrmod = EntityTypes.cadastroPneu.getProperty("Hrmod");  //$NON-NLS-1$
        }
        if (CadastroPneu.delrg.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.delrg = EntityTypes.cadastroPneu.getProperty("Delrg");  //$NON-NLS-1$
        }
        if (CadastroPneu.uname.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.uname = EntityTypes.cadastroPneu.getProperty("Uname");  //$NON-NLS-1$
        }
        if (CadastroPneu.uzeit.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.uzeit = EntityTypes.cadastroPneu.getProperty("Uzeit");  //$NON-NLS-1$
        }
        if (CadastroPneu.datum.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.datum = EntityTypes.cadastroPneu.getProperty("Datum");  //$NON-NLS-1$
        }
        // Last CadastroPneu handle. After this check, every CadastroPneu field that is not removed
        // refers to a property of EntityTypes.cadastroPneu.
        if (CadastroPneu.pc.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.pc = EntityTypes.cadastroPneu.getProperty("Pc");  //$NON-NLS-1$
        }
        // Calibragens uses the same eighteen names as Afericoes, from Change to Calibragem. It
        // reads EntityTypes.calibragens, so these handles are bound even if the Afericoes handles
        // above were left untouched.
        if (Calibragens.change.isRemoved()) {
            // do nothing
        } else {
            Calibragens.change = EntityTypes.calibragens.getProperty("Change");  //$NON-NLS-1$
        }
        if (Calibragens.equnr.isRemoved()) {
            // do nothing
        } else {
            Calibragens.equnr = EntityTypes.calibragens.getProperty("Equnr");  //$NON-NLS-1$
        }
        if (Calibragens.hequi.isRemoved()) {
            // do nothing
        } else {
            Calibragens.hequi = EntityTypes.calibragens.getProperty("Hequi");  //$NON-NLS-1$
        }
        if (Calibragens.mail.isRemoved()) {
            // do nothing
        } else {
            Calibragens.mail = EntityTypes.calibragens.getProperty("Mail");  //$NON-NLS-1$
        }
        // Calibragens.hodometro is looked up as "Hodometro" on this type, the same literal as on
        // Afericoes, but against a different type object.
        if (Calibragens.hodometro.isRemoved()) {
            // do nothing
        } else {
            Calibragens.hodometro = EntityTypes.calibragens.getProperty("Hodometro");  //$NON-NLS-1$
        }
        if (Calibragens.invnr.isRemoved()) {
            // do nothing
        } else {
            Calibragens.invnr = EntityTypes.calibragens.getProperty("Invnr");  //$NON-NLS-1$
        }
        if (Calibragens.eqktx.isRemoved()) {
            // do nothing
        } else {
            Calibragens.eqktx = EntityTypes.calibragens.getProperty("Eqktx");  //$NON-NLS-1$
        }
        if (Calibragens.herst.isRemoved()) {
            // do nothing
        } else {
            Calibragens.herst = EntityTypes.calibragens.getProperty("Herst");  //$NON-NLS-1$
        }
        if (Calibragens.dtMed.isRemoved()) {
            // do nothing
        } else {
            Calibragens.dtMed = EntityTypes.calibragens.getProperty("DtMed");  //$NON-NLS-1$
        }
        if (Calibragens.hrMed.isRemoved()) {
            // do nothing
        } else {
            Calibragens.hrMed = EntityTypes.calibragens.getProperty("HrMed");  //$NON-NLS-1$
        }
        if (Calibragens.usrMed.isRemoved()) {
            // do nothing
        } else {
            Calibragens.usrMed = EntityTypes.calibragens.getProperty("UsrMed");  //$NON-NLS-1$
        }
        if (Calibragens.mm.isRemoved()) {
            // do nothing
        } else {
            Calibragens.mm = EntityTypes.calibragens.getProperty("Mm");  //$NON-NLS-1$
        }
        // The Sulco01 to Sulco05 run repeats here for Calibragens. Each handle is independent of
        // its Afericoes counterpart.
        if (Calibragens.sulco01.isRemoved()) {
            // do nothing
        } else {
            Calibragens.sulco01 = EntityTypes.calibragens.getProperty("Sulco01");  //$NON-NLS-1$
        }
        if (Calibragens.sulco02.isRemoved()) {
            // do nothing
        } else {
            Calibragens.sulco02 = EntityTypes.calibragens.getProperty("Sulco02");  //$NON-NLS-1$
        }
        if (Calibragens.sulco03.isRemoved()) {
            // do nothing
        } else {
            Calibragens.sulco03 = EntityTypes.calibragens.getProperty("Sulco03");  //$NON-NLS-1$
        }
        if (Calibragens.sulco04.isRemoved()) {
            // do nothing
        } else {
            Calibragens.sulco04 = EntityTypes.calibragens.getProperty("Sulco04");  //$NON-NLS-1$
        }
        if (Calibragens.sulco05.isRemoved()) {
            // do nothing
        } else {
            Calibragens.sulco05 = EntityTypes.calibragens.getProperty("Sulco05");  //$NON-NLS-1$
        }
        if (Calibragens.calibragem.isRemoved()) {
            // do nothing
        } else {
            Calibragens.calibragem = EntityTypes.calibragens.getProperty("Calibragem");  //$NON-NLS-1$
        }
        // Causa's block reads Mandt, IdCausa, DescCausa and the four modification stamps DtModif,
        // HrModif, UsrModif and PcModif, all from EntityTypes.causa.
        if (Causa.mandt.isRemoved()) {
            // do nothing
        } else {
            Causa.mandt = EntityTypes.causa.getProperty("Mandt");  //$NON-NLS-1$
        }
        if (Causa.idCausa.isRemoved()) {
            // do nothing
        } else {
            Causa.idCausa = EntityTypes.causa.getProperty("IdCausa");  //$NON-NLS-1$
        }
        if (Causa.descCausa.isRemoved()) {
            // do nothing
        } else {
            Causa.descCausa = EntityTypes.causa.getProperty("DescCausa");  //$NON-NLS-1$
        }
        // The four modification stamps recur on Destino and Motivo. Each occurrence is bound from
        // its own type, so changing one type's metadata does not move the others.
        if (Causa.dtModif.isRemoved()) {
            // do nothing
        } else {
            Causa.dtModif = EntityTypes.causa.getProperty("DtModif");  //$NON-NLS-1$
        }
        if (Causa.hrModif.isRemoved()) {
            // do nothing
        } else {
            Causa.hrModif = EntityTypes.causa.getProperty("HrModif");  //$NON-NLS-1$
        }
        if (Causa.usrModif.isRemoved()) {
            // do nothing
        } else {
            Causa.usrModif = EntityTypes.causa.getProperty("UsrModif");  //$NON-NLS-1$
        }
        if (Causa.pcModif.isRemoved()) {
            // do nothing
        } else {
            Causa.pcModif = EntityTypes.causa.getProperty("PcModif");  //$NON-NLS-1$
        }
        // CentroManutencao's block reads address-style names such as Name1, Name2, Stras, Land1
        // and Regio, plus Swerk, Iwerk and Bwkey, from EntityTypes.centroManutencao.
        if (CentroManutencao.mail.isRemoved()) {
            // do nothing
        } else {
            CentroManutencao.mail = EntityTypes.centroManutencao.getProperty("Mail");  //$NON-NLS-1$
        }
        if (CentroManutencao.nrRef.isRemoved()) {
            // do nothing
        } else {
            CentroManutencao.nrRef = EntityTypes.centroManutencao.getProperty("NrRef");  //$NON-NLS-1$
        }
        if (CentroManutencao.swerk.isRemoved()) {
            // do nothing
        } else {
            CentroManutencao.swerk = EntityTypes.centroManutencao.getProperty("Swerk");  //$NON-NLS-1$
        }
        // Name1 and Name2 here belong to CentroManutencao; Fornecedores has its own Name1 to Name4
        // run, bound from its own type.
        if (CentroManutencao.name1.isRemoved()) {
            // do nothing
        } else {
            CentroManutencao.name1 = EntityTypes.centroManutencao.getProperty("Name1");  //$NON-NLS-1$
        }
        if (CentroManutencao.bwkey.isRemoved()) {
            // do nothing
        } else {
            CentroManutencao.bwkey = EntityTypes.centroManutencao.getProperty("Bwkey");  //$NON-NLS-1$
        }
        if (CentroManutencao.name2.isRemoved()) {
            // do nothing
        } else {
            CentroManutencao.name2 = EntityTypes.centroManutencao.getProperty("Name2");  //$NON-NLS-1$
        }
        if (CentroManutencao.stras.isRemoved()) {
            // do nothing
        } else {
            CentroManutencao.stras = EntityTypes.centroManutencao.getProperty("Stras");  //$NON-NLS-1$
        }
        if (CentroManutencao.land1.isRemoved()) {
            // do nothing
        } else {
            CentroManutencao.land1 = EntityTypes.centroManutencao.getProperty("Land1");  //$NON-NLS-1$
        }
        if (CentroManutencao.regio.isRemoved()) {
            // do nothing
        } else {
            CentroManutencao.regio = EntityTypes.centroManutencao.getProperty("Regio");  //$NON-NLS-1$
        }
        if (CentroManutencao.counc.isRemoved()) {
            // do nothing
        } else {
            CentroManutencao.counc = EntityTypes.centroManutencao.getProperty("Counc");  //$NON-NLS-1$
        }
        if (CentroManutencao.cityc.isRemoved()) {
            // do nothing
        } else {
            CentroManutencao.cityc = EntityTypes.centroManutencao.getProperty("Cityc");  //$NON-NLS-1$
        }
        if (CentroManutencao.iwerk.isRemoved()) {
            // do nothing
        } else {
            CentroManutencao.iwerk = EntityTypes.centroManutencao.getProperty("Iwerk");  //$NON-NLS-1$
        }
        if (CentroManutencao.txjcd.isRemoved()) {
            // do nothing
        } else {
            CentroManutencao.txjcd = EntityTypes.centroManutencao.getProperty("Txjcd");  //$NON-NLS-1$
        }
        // Configuration's four handles, Descr, Id, Mail and Value, are the whole block. Id and
        // Mail also occur on other types but are separate fields there.
        if (Configuration.descr.isRemoved()) {
            // do nothing
        } else {
            Configuration.descr = EntityTypes.configuration.getProperty("Descr");  //$NON-NLS-1$
        }
        if (Configuration.id.isRemoved()) {
            // do nothing
        } else {
            Configuration.id = EntityTypes.configuration.getProperty("Id");  //$NON-NLS-1$
        }
        if (Configuration.mail.isRemoved()) {
            // do nothing
        } else {
            Configuration.mail = EntityTypes.configuration.getProperty("Mail");  //$NON-NLS-1$
        }
        if (Configuration.value.isRemoved()) {
            // do nothing
        } else {
            Configuration.value = EntityTypes.configuration.getProperty("Value");  //$NON-NLS-1$
        }
        // CustoBeneficio reads FleetCat, Eartx, Herst, CustoKm, CustoMedio and KmMedia. CustoKm
        // also appears on the two CustoVida types and is bound separately there.
        if (CustoBeneficio.fleetCat.isRemoved()) {
            // do nothing
        } else {
            CustoBeneficio.fleetCat = EntityTypes.custoBeneficio.getProperty("FleetCat");  //$NON-NLS-1$
        }
        if (CustoBeneficio.eartx.isRemoved()) {
            // do nothing
        } else {
            CustoBeneficio.eartx = EntityTypes.custoBeneficio.getProperty("Eartx");  //$NON-NLS-1$
        }
        if (CustoBeneficio.herst.isRemoved()) {
            // do nothing
        } else {
            CustoBeneficio.herst = EntityTypes.custoBeneficio.getProperty("Herst");  //$NON-NLS-1$
        }
        if (CustoBeneficio.custoKm.isRemoved()) {
            // do nothing
        } else {
            CustoBeneficio.custoKm = EntityTypes.custoBeneficio.getProperty("CustoKm");  //$NON-NLS-1$
        }
        if (CustoBeneficio.custoMedio.isRemoved()) {
            // do nothing
        } else {
            CustoBeneficio.custoMedio = EntityTypes.custoBeneficio.getProperty("CustoMedio");  //$NON-NLS-1$
        }
        if (CustoBeneficio.kmMedia.isRemoved()) {
            // do nothing
        } else {
            CustoBeneficio.kmMedia = EntityTypes.custoBeneficio.getProperty("KmMedia");  //$NON-NLS-1$
        }
        // CustoVidaPneu's block, from Invnr to PrevCustoKm, uses the same names as CustoVidaUtil's
        // block below. Each reads its own type field, so a removed CustoVidaUtil type does not
        // disturb these lookups.
        if (CustoVidaPneu.invnr.isRemoved()) {
            // do nothing
        } else {
            CustoVidaPneu.invnr = EntityTypes.custoVidaPneu.getProperty("Invnr");  //$NON-NLS-1$
        }
        if (CustoVidaPneu.eqktx.isRemoved()) {
            // do nothing
        } else {
            CustoVidaPneu.eqktx = EntityTypes.custoVidaPneu.getProperty("Eqktx");  //$NON-NLS-1$
        }
        if (CustoVidaPneu.equnr.isRemoved()) {
            // do nothing
        } else {
            CustoVidaPneu.equnr = EntityTypes.custoVidaPneu.getProperty("Equnr");  //$NON-NLS-1$
        }
        if (CustoVidaPneu.vlequiVida.isRemoved()) {
            // do nothing
        } else {
            CustoVidaPneu.vlequiVida = EntityTypes.custoVidaPneu.getProperty("VlequiVida");  //$NON-NLS-1$
        }
        // KmRealAcum and KmPrevAcum are two separate lookups that differ only in the middle
        // segment of the name.
        if (CustoVidaPneu.kmRealAcum.isRemoved()) {
            // do nothing
        } else {
            CustoVidaPneu.kmRealAcum = EntityTypes.custoVidaPneu.getProperty("KmRealAcum");  //$NON-NLS-1$
        }
        if (CustoVidaPneu.kmPrevAcum.isRemoved()) {
            // do nothing
        } else {
            CustoVidaPneu.kmPrevAcum = EntityTypes.custoVidaPneu.getProperty("KmPrevAcum");  //$NON-NLS-1$
        }
        if (CustoVidaPneu.custoKm.isRemoved()) {
            // do nothing
        } else {
            CustoVidaPneu.custoKm = EntityTypes.custoVidaPneu.getProperty("CustoKm");  //$NON-NLS-1$
        }
        if (CustoVidaPneu.herst.isRemoved()) {
            // do nothing
        } else {
            CustoVidaPneu.herst = EntityTypes.custoVidaPneu.getProperty("Herst");  //$NON-NLS-1$
        }
        if (CustoVidaPneu.typbz.isRemoved()) {
            // do nothing
        } else {
            CustoVidaPneu.typbz = EntityTypes.custoVidaPneu.getProperty("Typbz");  //$NON-NLS-1$
        }
        if (CustoVidaPneu.idDimensao.isRemoved()) {
            // do nothing
        } else {
            CustoVidaPneu.idDimensao = EntityTypes.custoVidaPneu.getProperty("IdDimensao");  //$NON-NLS-1$
        }
        if (CustoVidaPneu.descDimensao.isRemoved()) {
            // do nothing
        } else {
            CustoVidaPneu.descDimensao = EntityTypes.custoVidaPneu.getProperty("DescDimensao");  //$NON-NLS-1$
        }
        if (CustoVidaPneu.vidaAtual.isRemoved()) {
            // do nothing
        } else {
            CustoVidaPneu.vidaAtual = EntityTypes.custoVidaPneu.getProperty("VidaAtual");  //$NON-NLS-1$
        }
        if (CustoVidaPneu.estat.isRemoved()) {
            // do nothing
        } else {
            CustoVidaPneu.estat = EntityTypes.custoVidaPneu.getProperty("Estat");  //$NON-NLS-1$
        }
        if (CustoVidaPneu.txt30.isRemoved()) {
            // do nothing
        } else {
            CustoVidaPneu.txt30 = EntityTypes.custoVidaPneu.getProperty("Txt30");  //$NON-NLS-1$
        }
        if (CustoVidaPneu.vlequi.isRemoved()) {
            // do nothing
        } else {
            CustoVidaPneu.vlequi = EntityTypes.custoVidaPneu.getProperty("Vlequi");  //$NON-NLS-1$
        }
        // CustoTotal, CustoRefor and CustoConse are three independent handles. No total is
        // computed here; only the property objects are bound.
        if (CustoVidaPneu.custoTotal.isRemoved()) {
            // do nothing
        } else {
            CustoVidaPneu.custoTotal = EntityTypes.custoVidaPneu.getProperty("CustoTotal");  //$NON-NLS-1$
        }
        if (CustoVidaPneu.custoRefor.isRemoved()) {
            // do nothing
        } else {
            CustoVidaPneu.custoRefor = EntityTypes.custoVidaPneu.getProperty("CustoRefor");  //$NON-NLS-1$
        }
        if (CustoVidaPneu.custoConse.isRemoved()) {
            // do nothing
        } else {
            CustoVidaPneu.custoConse = EntityTypes.custoVidaPneu.getProperty("CustoConse");  //$NON-NLS-1$
        }
        if (CustoVidaPneu.fleetCat.isRemoved()) {
            // do nothing
        } else {
            CustoVidaPneu.fleetCat = EntityTypes.custoVidaPneu.getProperty("FleetCat");  //$NON-NLS-1$
        }
        if (CustoVidaPneu.eartx.isRemoved()) {
            // do nothing
        } else {
            CustoVidaPneu.eartx = EntityTypes.custoVidaPneu.getProperty("Eartx");  //$NON-NLS-1$
        }
        if (CustoVidaPneu.prevCustoKm.isRemoved()) {
            // do nothing
        } else {
            CustoVidaPneu.prevCustoKm = EntityTypes.custoVidaPneu.getProperty("PrevCustoKm");  //$NON-NLS-1$
        }
        // CustoVidaUtil repeats the CustoVidaPneu list, name for name. Every lookup goes through
        // EntityTypes.custoVidaUtil instead.
        if (CustoVidaUtil.invnr.isRemoved()) {
            // do nothing
        } else {
            CustoVidaUtil.invnr = EntityTypes.custoVidaUtil.getProperty("Invnr");  //$NON-NLS-1$
        }
        if (CustoVidaUtil.eqktx.isRemoved()) {
            // do nothing
        } else {
            CustoVidaUtil.eqktx = EntityTypes.custoVidaUtil.getProperty("Eqktx");  //$NON-NLS-1$
        }
        if (CustoVidaUtil.equnr.isRemoved()) {
            // do nothing
        } else {
            CustoVidaUtil.equnr = EntityTypes.custoVidaUtil.getProperty("Equnr");  //$NON-NLS-1$
        }
        if (CustoVidaUtil.vlequiVida.isRemoved()) {
            // do nothing
        } else {
            CustoVidaUtil.vlequiVida = EntityTypes.custoVidaUtil.getProperty("VlequiVida");  //$NON-NLS-1$
        }
        if (CustoVidaUtil.kmRealAcum.isRemoved()) {
            // do nothing
        } else {
            CustoVidaUtil.kmRealAcum = EntityTypes.custoVidaUtil.getProperty("KmRealAcum");  //$NON-NLS-1$
        }
        if (CustoVidaUtil.kmPrevAcum.isRemoved()) {
            // do nothing
        } else {
            CustoVidaUtil.kmPrevAcum = EntityTypes.custoVidaUtil.getProperty("KmPrevAcum");  //$NON-NLS-1$
        }
        if (CustoVidaUtil.custoKm.isRemoved()) {
            // do nothing
        } else {
            CustoVidaUtil.custoKm = EntityTypes.custoVidaUtil.getProperty("CustoKm");  //$NON-NLS-1$
        }
        if (CustoVidaUtil.herst.isRemoved()) {
            // do nothing
        } else {
            CustoVidaUtil.herst = EntityTypes.custoVidaUtil.getProperty("Herst");  //$NON-NLS-1$
        }
        if (CustoVidaUtil.typbz.isRemoved()) {
            // do nothing
        } else {
            CustoVidaUtil.typbz = EntityTypes.custoVidaUtil.getProperty("Typbz");  //$NON-NLS-1$
        }
        if (CustoVidaUtil.idDimensao.isRemoved()) {
            // do nothing
        } else {
            CustoVidaUtil.idDimensao = EntityTypes.custoVidaUtil.getProperty("IdDimensao");  //$NON-NLS-1$
        }
        if (CustoVidaUtil.descDimensao.isRemoved()) {
            // do nothing
        } else {
            CustoVidaUtil.descDimensao = EntityTypes.custoVidaUtil.getProperty("DescDimensao");  //$NON-NLS-1$
        }
        if (CustoVidaUtil.vidaAtual.isRemoved()) {
            // do nothing
        } else {
            CustoVidaUtil.vidaAtual = EntityTypes.custoVidaUtil.getProperty("VidaAtual");  //$NON-NLS-1$
        }
        if (CustoVidaUtil.estat.isRemoved()) {
            // do nothing
        } else {
            CustoVidaUtil.estat = EntityTypes.custoVidaUtil.getProperty("Estat");  //$NON-NLS-1$
        }
        if (CustoVidaUtil.txt30.isRemoved()) {
            // do nothing
        } else {
            CustoVidaUtil.txt30 = EntityTypes.custoVidaUtil.getProperty("Txt30");  //$NON-NLS-1$
        }
        if (CustoVidaUtil.vlequi.isRemoved()) {
            // do nothing
        } else {
            CustoVidaUtil.vlequi = EntityTypes.custoVidaUtil.getProperty("Vlequi");  //$NON-NLS-1$
        }
        if (CustoVidaUtil.custoTotal.isRemoved()) {
            // do nothing
        } else {
            CustoVidaUtil.custoTotal = EntityTypes.custoVidaUtil.getProperty("CustoTotal");  //$NON-NLS-1$
        }
        if (CustoVidaUtil.custoRefor.isRemoved()) {
            // do nothing
        } else {
            CustoVidaUtil.custoRefor = EntityTypes.custoVidaUtil.getProperty("CustoRefor");  //$NON-NLS-1$
        }
        if (CustoVidaUtil.custoConse.isRemoved()) {
            // do nothing
        } else {
            CustoVidaUtil.custoConse = EntityTypes.custoVidaUtil.getProperty("CustoConse");  //$NON-NLS-1$
        }
        if (CustoVidaUtil.fleetCat.isRemoved()) {
            // do nothing
        } else {
            CustoVidaUtil.fleetCat = EntityTypes.custoVidaUtil.getProperty("FleetCat");  //$NON-NLS-1$
        }
        if (CustoVidaUtil.eartx.isRemoved()) {
            // do nothing
        } else {
            CustoVidaUtil.eartx = EntityTypes.custoVidaUtil.getProperty("Eartx");  //$NON-NLS-1$
        }
        if (CustoVidaUtil.prevCustoKm.isRemoved()) {
            // do nothing
        } else {
            CustoVidaUtil.prevCustoKm = EntityTypes.custoVidaUtil.getProperty("PrevCustoKm");  //$NON-NLS-1$
        }
        // Destino's block has the same seven-name layout as Causa's, with Destino in place of
        // Causa, and reads EntityTypes.destino.
        if (Destino.mandt.isRemoved()) {
            // do nothing
        } else {
            Destino.mandt = EntityTypes.destino.getProperty("Mandt");  //$NON-NLS-1$
        }
        if (Destino.idDestino.isRemoved()) {
            // do nothing
        } else {
            Destino.idDestino = EntityTypes.destino.getProperty("IdDestino");  //$NON-NLS-1$
        }
        if (Destino.descDestino.isRemoved()) {
            // do nothing
        } else {
            Destino.descDestino = EntityTypes.destino.getProperty("DescDestino");  //$NON-NLS-1$
        }
        if (Destino.dtModif.isRemoved()) {
            // do nothing
        } else {
            Destino.dtModif = EntityTypes.destino.getProperty("DtModif");  //$NON-NLS-1$
        }
        if (Destino.hrModif.isRemoved()) {
            // do nothing
        } else {
            Destino.hrModif = EntityTypes.destino.getProperty("HrModif");  //$NON-NLS-1$
        }
        if (Destino.usrModif.isRemoved()) {
            // do nothing
        } else {
            Destino.usrModif = EntityTypes.destino.getProperty("UsrModif");  //$NON-NLS-1$
        }
        if (Destino.pcModif.isRemoved()) {
            // do nothing
        } else {
            Destino.pcModif = EntityTypes.destino.getProperty("PcModif");  //$NON-NLS-1$
        }
        // DimensaoPneu has only two handles: IdDimensao and a description looked up as
        // "DescAplicacao". The literal is matched as written against this type.
        if (DimensaoPneu.idDimensao.isRemoved()) {
            // do nothing
        } else {
            DimensaoPneu.idDimensao = EntityTypes.dimensaoPneu.getProperty("IdDimensao");  //$NON-NLS-1$
        }
        if (DimensaoPneu.descAplicacao.isRemoved()) {
            // do nothing
        } else {
            DimensaoPneu.descAplicacao = EntityTypes.dimensaoPneu.getProperty("DescAplicacao");  //$NON-NLS-1$
        }
        // Estepes reads Change, Estat, Icon, Mail, NumPneu, DesNumPneu, Invnr, Tooltip, Hodometro
        // and Equnr from EntityTypes.estepes.
        if (Estepes.change.isRemoved()) {
            // do nothing
        } else {
            Estepes.change = EntityTypes.estepes.getProperty("Change");  //$NON-NLS-1$
        }
        if (Estepes.estat.isRemoved()) {
            // do nothing
        } else {
            Estepes.estat = EntityTypes.estepes.getProperty("Estat");  //$NON-NLS-1$
        }
        if (Estepes.icon.isRemoved()) {
            // do nothing
        } else {
            Estepes.icon = EntityTypes.estepes.getProperty("Icon");  //$NON-NLS-1$
        }
        if (Estepes.mail.isRemoved()) {
            // do nothing
        } else {
            Estepes.mail = EntityTypes.estepes.getProperty("Mail");  //$NON-NLS-1$
        }
        if (Estepes.numPneu.isRemoved()) {
            // do nothing
        } else {
            Estepes.numPneu = EntityTypes.estepes.getProperty("NumPneu");  //$NON-NLS-1$
        }
        if (Estepes.desNumPneu.isRemoved()) {
            // do nothing
        } else {
            Estepes.desNumPneu = EntityTypes.estepes.getProperty("DesNumPneu");  //$NON-NLS-1$
        }
        if (Estepes.invnr.isRemoved()) {
            // do nothing
        } else {
            Estepes.invnr = EntityTypes.estepes.getProperty("Invnr");  //$NON-NLS-1$
        }
        // Tooltip here is Estepes' own property. MapaPneus has four prefixed tooltip handles of
        // its own in merge2.
        if (Estepes.tooltip.isRemoved()) {
            // do nothing
        } else {
            Estepes.tooltip = EntityTypes.estepes.getProperty("Tooltip");  //$NON-NLS-1$
        }
        if (Estepes.hodometro.isRemoved()) {
            // do nothing
        } else {
            Estepes.hodometro = EntityTypes.estepes.getProperty("Hodometro");  //$NON-NLS-1$
        }
        if (Estepes.equnr.isRemoved()) {
            // do nothing
        } else {
            Estepes.equnr = EntityTypes.estepes.getProperty("Equnr");  //$NON-NLS-1$
        }
        // EstepesMobile binds the same names as Pneus in merge2, apart from IdTrecap, though in a
        // different order. The lookups here read EntityTypes.estepesMobile, so the two blocks
        // never share a handle.
        if (EstepesMobile.descTrecap.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.descTrecap = EntityTypes.estepesMobile.getProperty("DescTrecap");  //$NON-NLS-1$
        }
        if (EstepesMobile.mail.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.mail = EntityTypes.estepesMobile.getProperty("Mail");  //$NON-NLS-1$
        }
        if (EstepesMobile.sulcos.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.sulcos = EntityTypes.estepesMobile.getProperty("Sulcos");  //$NON-NLS-1$
        }
        if (EstepesMobile.dot.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.dot = EntityTypes.estepesMobile.getProperty("Dot");  //$NON-NLS-1$
        }
        if (EstepesMobile.descEstrutura.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.descEstrutura = EntityTypes.estepesMobile.getProperty("DescEstrutura");  //$NON-NLS-1$
        }
        if (EstepesMobile.equnr.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.equnr = EntityTypes.estepesMobile.getProperty("Equnr");  //$NON-NLS-1$
        }
        if (EstepesMobile.pbEixo.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.pbEixo = EntityTypes.estepesMobile.getProperty("PbEixo");  //$NON-NLS-1$
        }
        if (EstepesMobile.invnr.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.invnr = EntityTypes.estepesMobile.getProperty("Invnr");  //$NON-NLS-1$
        }
        // HequiAtual, InvnrAtual, EixoAtual and PosicaoAtual form one group, and HequiDestino,
        // InvnrDestino, EixoDestino and PosicaoDestino a parallel one. Each of the eight names is
        // its own guarded lookup.
        if (EstepesMobile.hequiAtual.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.hequiAtual = EntityTypes.estepesMobile.getProperty("HequiAtual");  //$NON-NLS-1$
        }
        if (EstepesMobile.invnrAtual.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.invnrAtual = EntityTypes.estepesMobile.getProperty("InvnrAtual");  //$NON-NLS-1$
        }
        if (EstepesMobile.eixoAtual.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.eixoAtual = EntityTypes.estepesMobile.getProperty("EixoAtual");  //$NON-NLS-1$
        }
        if (EstepesMobile.posicaoAtual.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.posicaoAtual = EntityTypes.estepesMobile.getProperty("PosicaoAtual");  //$NON-NLS-1$
        }
        if (EstepesMobile.hequiDestino.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.hequiDestino = EntityTypes.estepesMobile.getProperty("HequiDestino");  //$NON-NLS-1$
        }
        if (EstepesMobile.invnrDestino.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.invnrDestino = EntityTypes.estepesMobile.getProperty("InvnrDestino");  //$NON-NLS-1$
        }
        if (EstepesMobile.eixoDestino.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.eixoDestino = EntityTypes.estepesMobile.getProperty("EixoDestino");  //$NON-NLS-1$
        }
        if (EstepesMobile.posicaoDestino.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.posicaoDestino = EntityTypes.estepesMobile.getProperty("PosicaoDestino");  //$NON-NLS-1$
        }
        if (EstepesMobile.idMotivo.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.idMotivo = EntityTypes.estepesMobile.getProperty("IdMotivo");  //$NON-NLS-1$
        }
        if (EstepesMobile.descMotivo.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.descMotivo = EntityTypes.estepesMobile.getProperty("DescMotivo");  //$NON-NLS-1$
        }
        // EqunrAplic and InvnrAplic pair up, as do the Atual and Destino groups above. Each is
        // matched by its full literal.
        if (EstepesMobile.equnrAplic.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.equnrAplic = EntityTypes.estepesMobile.getProperty("EqunrAplic");  //$NON-NLS-1$
        }
        if (EstepesMobile.invnrAplic.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.invnrAplic = EntityTypes.estepesMobile.getProperty("InvnrAplic");  //$NON-NLS-1$
        }
        // A further Sulco01 to Sulco05 run, this time on EstepesMobile. None of these depends on
        // the numbered runs of other types.
        if (EstepesMobile.sulco01.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.sulco01 = EntityTypes.estepesMobile.getProperty("Sulco01");  //$NON-NLS-1$
        }
        if (EstepesMobile.sulco02.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.sulco02 = EntityTypes.estepesMobile.getProperty("Sulco02");  //$NON-NLS-1$
        }
        if (EstepesMobile.sulco03.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.sulco03 = EntityTypes.estepesMobile.getProperty("Sulco03");  //$NON-NLS-1$
        }
        if (EstepesMobile.sulco04.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.sulco04 = EntityTypes.estepesMobile.getProperty("Sulco04");  //$NON-NLS-1$
        }
        if (EstepesMobile.sulco05.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.sulco05 = EntityTypes.estepesMobile.getProperty("Sulco05");  //$NON-NLS-1$
        }
        if (EstepesMobile.calibragem.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.calibragem = EntityTypes.estepesMobile.getProperty("Calibragem");  //$NON-NLS-1$
        }
        if (EstepesMobile.posicaoSr.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.posicaoSr = EntityTypes.estepesMobile.getProperty("PosicaoSr");  //$NON-NLS-1$
        }
        if (EstepesMobile.objnr.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.objnr = EntityTypes.estepesMobile.getProperty("Objnr");  //$NON-NLS-1$
        }
        // Itime and Idate are looked up here and also on Pneus, PneusEstoque and HodometroEstorno,
        // each from its own type.
        if (EstepesMobile.itime.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.itime = EntityTypes.estepesMobile.getProperty("Itime");  //$NON-NLS-1$
        }
        if (EstepesMobile.idate.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.idate = EntityTypes.estepesMobile.getProperty("Idate");  //$NON-NLS-1$
        }
        if (EstepesMobile.equnrSup.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.equnrSup = EntityTypes.estepesMobile.getProperty("EqunrSup");  //$NON-NLS-1$
        }
        if (EstepesMobile.serge.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.serge = EntityTypes.estepesMobile.getProperty("Serge");  //$NON-NLS-1$
        }
        if (EstepesMobile.idDimensao.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.idDimensao = EntityTypes.estepesMobile.getProperty("IdDimensao");  //$NON-NLS-1$
        }
        if (EstepesMobile.descDimensao.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.descDimensao = EntityTypes.estepesMobile.getProperty("DescDimensao");  //$NON-NLS-1$
        }
        if (EstepesMobile.herst.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.herst = EntityTypes.estepesMobile.getProperty("Herst");  //$NON-NLS-1$
        }
        if (EstepesMobile.fleetCat.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.fleetCat = EntityTypes.estepesMobile.getProperty("FleetCat");  //$NON-NLS-1$
        }
        if (EstepesMobile.posicaoPneu.isRemoved()) {
            // do nothing
        } else {
            EstepesMobile.posicaoPneu = EntityTypes.estepesMobile.getProperty("PosicaoPneu");  //$NON-NLS-1$
        }
        // EstruturaPneu has only two handles, IdEstrutura and "DescEstrutra". The second literal
        // is matched exactly as written on this type.
        if (EstruturaPneu.idEstrutura.isRemoved()) {
            // do nothing
        } else {
            EstruturaPneu.idEstrutura = EntityTypes.estruturaPneu.getProperty("IdEstrutura");  //$NON-NLS-1$
        }
        if (EstruturaPneu.descEstrutra.isRemoved()) {
            // do nothing
        } else {
            EstruturaPneu.descEstrutra = EntityTypes.estruturaPneu.getProperty("DescEstrutra");  //$NON-NLS-1$
        }
        // FabricantePneu's Marca and DescMarca are bound from EntityTypes.fabricantePneu;
        // InfoPneu.marca in merge2 comes from a different type.
        if (FabricantePneu.marca.isRemoved()) {
            // do nothing
        } else {
            FabricantePneu.marca = EntityTypes.fabricantePneu.getProperty("Marca");  //$NON-NLS-1$
        }
        if (FabricantePneu.descMarca.isRemoved()) {
            // do nothing
        } else {
            FabricantePneu.descMarca = EntityTypes.fabricantePneu.getProperty("DescMarca");  //$NON-NLS-1$
        }
        // Fornecedores reads Lifnr, the Name1 to Name4 run, Ernam, Land1, Ort01, Ort02, Regio,
        // Stcd1 and Stcd2 from EntityTypes.fornecedores.
        if (Fornecedores.lifnr.isRemoved()) {
            // do nothing
        } else {
            Fornecedores.lifnr = EntityTypes.fornecedores.getProperty("Lifnr");  //$NON-NLS-1$
        }
        // Name1 to Name4 are four separate lookups. Name1 is followed by Ernam before Name2, which
        // is harmless because no assignment reads another.
        if (Fornecedores.name1.isRemoved()) {
            // do nothing
        } else {
            Fornecedores.name1 = EntityTypes.fornecedores.getProperty("Name1");  //$NON-NLS-1$
        }
        if (Fornecedores.ernam.isRemoved()) {
            // do nothing
        } else {
            Fornecedores.ernam = EntityTypes.fornecedores.getProperty("Ernam");  //$NON-NLS-1$
        }
        if (Fornecedores.name2.isRemoved()) {
            // do nothing
        } else {
            Fornecedores.name2 = EntityTypes.fornecedores.getProperty("Name2");  //$NON-NLS-1$
        }
        if (Fornecedores.name3.isRemoved()) {
            // do nothing
        } else {
            Fornecedores.name3 = EntityTypes.fornecedores.getProperty("Name3");  //$NON-NLS-1$
        }
        if (Fornecedores.name4.isRemoved()) {
            // do nothing
        } else {
            Fornecedores.name4 = EntityTypes.fornecedores.getProperty("Name4");  //$NON-NLS-1$
        }
        if (Fornecedores.land1.isRemoved()) {
            // do nothing
        } else {
            Fornecedores.land1 = EntityTypes.fornecedores.getProperty("Land1");  //$NON-NLS-1$
        }
        // Ort01 and Ort02 carry two-digit suffixes and are separate handles. The Stcd pair below
        // uses single digits, and each literal must match as written.
        if (Fornecedores.ort01.isRemoved()) {
            // do nothing
        } else {
            Fornecedores.ort01 = EntityTypes.fornecedores.getProperty("Ort01");  //$NON-NLS-1$
        }
        if (Fornecedores.ort02.isRemoved()) {
            // do nothing
        } else {
            Fornecedores.ort02 = EntityTypes.fornecedores.getProperty("Ort02");  //$NON-NLS-1$
        }
        if (Fornecedores.regio.isRemoved()) {
            // do nothing
        } else {
            Fornecedores.regio = EntityTypes.fornecedores.getProperty("Regio");  //$NON-NLS-1$
        }
        if (Fornecedores.stcd1.isRemoved()) {
            // do nothing
        } else {
            Fornecedores.stcd1 = EntityTypes.fornecedores.getProperty("Stcd1");  //$NON-NLS-1$
        }
        if (Fornecedores.stcd2.isRemoved()) {
            // do nothing
        } else {
            Fornecedores.stcd2 = EntityTypes.fornecedores.getProperty("Stcd2");  //$NON-NLS-1$
        }
        // HistoricoMedPneu reads its identifiers, measurement stamps and three numbered families
        // from EntityTypes.historicoMedPneu.
        if (HistoricoMedPneu.equnr.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.equnr = EntityTypes.historicoMedPneu.getProperty("Equnr");  //$NON-NLS-1$
        }
        if (HistoricoMedPneu.invnr.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.invnr = EntityTypes.historicoMedPneu.getProperty("Invnr");  //$NON-NLS-1$
        }
        // "Dtmed" and "Hrmed" are written with a lower-case m here, unlike "DtMed" and "HrMed" on
        // Afericoes and Calibragens, and the field names follow the same spelling. CadastroPneu
        // and InfoPneu also use "Dtmed".
        if (HistoricoMedPneu.dtmed.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.dtmed = EntityTypes.historicoMedPneu.getProperty("Dtmed");  //$NON-NLS-1$
        }
        if (HistoricoMedPneu.hrmed.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.hrmed = EntityTypes.historicoMedPneu.getProperty("Hrmed");  //$NON-NLS-1$
        }
        if (HistoricoMedPneu.usrMed.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.usrMed = EntityTypes.historicoMedPneu.getProperty("UsrMed");  //$NON-NLS-1$
        }
        if (HistoricoMedPneu.hodometro.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.hodometro = EntityTypes.historicoMedPneu.getProperty("Hodometro");  //$NON-NLS-1$
        }
        // DifKmHor is a single handle. The numbered DifSulco run and DifCalibragem follow later as
        // separate handles.
        if (HistoricoMedPneu.difKmHor.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.difKmHor = EntityTypes.historicoMedPneu.getProperty("DifKmHor");  //$NON-NLS-1$
        }
        if (HistoricoMedPneu.sulco01.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.sulco01 = EntityTypes.historicoMedPneu.getProperty("Sulco01");  //$NON-NLS-1$
        }
        if (HistoricoMedPneu.sulco02.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.sulco02 = EntityTypes.historicoMedPneu.getProperty("Sulco02");  //$NON-NLS-1$
        }
        if (HistoricoMedPneu.sulco03.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.sulco03 = EntityTypes.historicoMedPneu.getProperty("Sulco03");  //$NON-NLS-1$
        }
        if (HistoricoMedPneu.sulco04.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.sulco04 = EntityTypes.historicoMedPneu.getProperty("Sulco04");  //$NON-NLS-1$
        }
        if (HistoricoMedPneu.sulco05.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.sulco05 = EntityTypes.historicoMedPneu.getProperty("Sulco05");  //$NON-NLS-1$
        }
        if (HistoricoMedPneu.calibragem.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.calibragem = EntityTypes.historicoMedPneu.getProperty("Calibragem");  //$NON-NLS-1$
        }
        // DifSulco01 to DifSulco05 mirror the plain Sulco run above with a Dif prefix. Each is its
        // own guarded lookup.
        if (HistoricoMedPneu.difSulco01.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.difSulco01 = EntityTypes.historicoMedPneu.getProperty("DifSulco01");  //$NON-NLS-1$
        }
        if (HistoricoMedPneu.difSulco02.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.difSulco02 = EntityTypes.historicoMedPneu.getProperty("DifSulco02");  //$NON-NLS-1$
        }
        if (HistoricoMedPneu.difSulco03.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.difSulco03 = EntityTypes.historicoMedPneu.getProperty("DifSulco03");  //$NON-NLS-1$
        }
        if (HistoricoMedPneu.difSulco04.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.difSulco04 = EntityTypes.historicoMedPneu.getProperty("DifSulco04");  //$NON-NLS-1$
        }
        if (HistoricoMedPneu.difSulco05.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.difSulco05 = EntityTypes.historicoMedPneu.getProperty("DifSulco05");  //$NON-NLS-1$
        }
        if (HistoricoMedPneu.difCalibragem.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.difCalibragem = EntityTypes.historicoMedPneu.getProperty("DifCalibragem");  //$NON-NLS-1$
        }
        // ConsumoSulco01 to ConsumoSulco05 are the third numbered family of this type, after Sulco
        // and DifSulco, and again are five independent handles.
        if (HistoricoMedPneu.consumoSulco01.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.consumoSulco01 = EntityTypes.historicoMedPneu.getProperty("ConsumoSulco01");  //$NON-NLS-1$
        }
        if (HistoricoMedPneu.consumoSulco02.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.consumoSulco02 = EntityTypes.historicoMedPneu.getProperty("ConsumoSulco02");  //$NON-NLS-1$
        }
        if (HistoricoMedPneu.consumoSulco03.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.consumoSulco03 = EntityTypes.historicoMedPneu.getProperty("ConsumoSulco03");  //$NON-NLS-1$
        }
        if (HistoricoMedPneu.consumoSulco04.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.consumoSulco04 = EntityTypes.historicoMedPneu.getProperty("ConsumoSulco04");  //$NON-NLS-1$
        }
        if (HistoricoMedPneu.consumoSulco05.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.consumoSulco05 = EntityTypes.historicoMedPneu.getProperty("ConsumoSulco05");  //$NON-NLS-1$
        }
        if (HistoricoMedPneu.herst.isRemoved()) {
            // do nothing
        } else {
            HistoricoMedPneu.herst = EntityTypes.historicoMedPneu.getProperty("Herst");  //$NON-NLS-1$
        }
        // HistoricoPneu's block starts the history-shaped list with IdMtdes and Mandt and runs to
        // Txt30. All its lookups read EntityTypes.historicoPneu.
        if (HistoricoPneu.idMtdes.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.idMtdes = EntityTypes.historicoPneu.getProperty("IdMtdes");  //$NON-NLS-1$
        }
        // Mandt is present on HistoricoPneu and Reforma among the history-shaped types, and also
        // on Causa and Destino. MotivoDesalocacao, PneusMovimentados and Sucata have no Mandt
        // handle in this file.
        if (HistoricoPneu.mandt.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.mandt = EntityTypes.historicoPneu.getProperty("Mandt");  //$NON-NLS-1$
        }
        if (HistoricoPneu.equnr.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.equnr = EntityTypes.historicoPneu.getProperty("Equnr");  //$NON-NLS-1$
        }
        if (HistoricoPneu.seq.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.seq = EntityTypes.historicoPneu.getProperty("Seq");  //$NON-NLS-1$
        }
        if (HistoricoPneu.vidaAtual.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.vidaAtual = EntityTypes.historicoPneu.getProperty("VidaAtual");  //$NON-NLS-1$
        }
        if (HistoricoPneu.dtAloc.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.dtAloc = EntityTypes.historicoPneu.getProperty("DtAloc");  //$NON-NLS-1$
        }
        if (HistoricoPneu.hrAloc.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.hrAloc = EntityTypes.historicoPneu.getProperty("HrAloc");  //$NON-NLS-1$
        }
        if (HistoricoPneu.usrAloc.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.usrAloc = EntityTypes.historicoPneu.getProperty("UsrAloc");  //$NON-NLS-1$
        }
        if (HistoricoPneu.hequi.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.hequi = EntityTypes.historicoPneu.getProperty("Hequi");  //$NON-NLS-1$
        }
        if (HistoricoPneu.cav.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.cav = EntityTypes.historicoPneu.getProperty("Cav");  //$NON-NLS-1$
        }
        if (HistoricoPneu.eixo.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.eixo = EntityTypes.historicoPneu.getProperty("Eixo");  //$NON-NLS-1$
        }
        if (HistoricoPneu.posicao.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.posicao = EntityTypes.historicoPneu.getProperty("Posicao");  //$NON-NLS-1$
        }
        // HodoInicial, HodoFinal and HodoTotal are three stored properties looked up separately.
        // Nothing here derives one from the others.
        if (HistoricoPneu.hodoInicial.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.hodoInicial = EntityTypes.historicoPneu.getProperty("HodoInicial");  //$NON-NLS-1$
        }
        if (HistoricoPneu.hodoFinal.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.hodoFinal = EntityTypes.historicoPneu.getProperty("HodoFinal");  //$NON-NLS-1$
        }
        if (HistoricoPneu.hodoTotal.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.hodoTotal = EntityTypes.historicoPneu.getProperty("HodoTotal");  //$NON-NLS-1$
        }
        if (HistoricoPneu.idMotivo.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.idMotivo = EntityTypes.historicoPneu.getProperty("IdMotivo");  //$NON-NLS-1$
        }
        if (HistoricoPneu.idDestino.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.idDestino = EntityTypes.historicoPneu.getProperty("IdDestino");  //$NON-NLS-1$
        }
        if (HistoricoPneu.idCausa.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.idCausa = EntityTypes.historicoPneu.getProperty("IdCausa");  //$NON-NLS-1$
        }
        if (HistoricoPneu.observacao.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.observacao = EntityTypes.historicoPneu.getProperty("Observacao");  //$NON-NLS-1$
        }
        if (HistoricoPneu.tpAloc.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.tpAloc = EntityTypes.historicoPneu.getProperty("TpAloc");  //$NON-NLS-1$
        }
        if (HistoricoPneu.stat.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.stat = EntityTypes.historicoPneu.getProperty("Stat");  //$NON-NLS-1$
        }
        if (HistoricoPneu.iloan.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.iloan = EntityTypes.historicoPneu.getProperty("Iloan");  //$NON-NLS-1$
        }
        if (HistoricoPneu.aufnr.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.aufnr = EntityTypes.historicoPneu.getProperty("Aufnr");  //$NON-NLS-1$
        }
        if (HistoricoPneu.vlequi.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.vlequi = EntityTypes.historicoPneu.getProperty("Vlequi");  //$NON-NLS-1$
        }
        if (HistoricoPneu.vlconserto.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.vlconserto = EntityTypes.historicoPneu.getProperty("Vlconserto");  //$NON-NLS-1$
        }
        if (HistoricoPneu.lifnr.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.lifnr = EntityTypes.historicoPneu.getProperty("Lifnr");  //$NON-NLS-1$
        }
        // The NfEnvio, UsrEnvio, DtEnvio and HrEnvio group is mirrored below by NfReceb, UsrReceb,
        // DtReceb and HrReceb. The eight lookups are independent.
        if (HistoricoPneu.nfEnvio.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.nfEnvio = EntityTypes.historicoPneu.getProperty("NfEnvio");  //$NON-NLS-1$
        }
        if (HistoricoPneu.usrEnvio.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.usrEnvio = EntityTypes.historicoPneu.getProperty("UsrEnvio");  //$NON-NLS-1$
        }
        if (HistoricoPneu.dtEnvio.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.dtEnvio = EntityTypes.historicoPneu.getProperty("DtEnvio");  //$NON-NLS-1$
        }
        if (HistoricoPneu.hrEnvio.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.hrEnvio = EntityTypes.historicoPneu.getProperty("HrEnvio");  //$NON-NLS-1$
        }
        if (HistoricoPneu.nfReceb.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.nfReceb = EntityTypes.historicoPneu.getProperty("NfReceb");  //$NON-NLS-1$
        }
        if (HistoricoPneu.usrReceb.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.usrReceb = EntityTypes.historicoPneu.getProperty("UsrReceb");  //$NON-NLS-1$
        }
        if (HistoricoPneu.dtReceb.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.dtReceb = EntityTypes.historicoPneu.getProperty("DtReceb");  //$NON-NLS-1$
        }
        if (HistoricoPneu.hrReceb.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.hrReceb = EntityTypes.historicoPneu.getProperty("HrReceb");  //$NON-NLS-1$
        }
        if (HistoricoPneu.pendconf.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.pendconf = EntityTypes.historicoPneu.getProperty("Pendconf");  //$NON-NLS-1$
        }
        if (HistoricoPneu.ernam.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.ernam = EntityTypes.historicoPneu.getProperty("Ernam");  //$NON-NLS-1$
        }
        if (HistoricoPneu.aedat.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.aedat = EntityTypes.historicoPneu.getProperty("Aedat");  //$NON-NLS-1$
        }
        if (HistoricoPneu.hrmod.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.hrmod = EntityTypes.historicoPneu.getProperty("Hrmod");  //$NON-NLS-1$
        }
        if (HistoricoPneu.delta.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.delta = EntityTypes.historicoPneu.getProperty("Delta");  //$NON-NLS-1$
        }
        // DescPneu, DescVeiculo and the Desc names that follow are looked up on this type like any
        // other property, alongside the Id names they sit next to.
        if (HistoricoPneu.descPneu.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.descPneu = EntityTypes.historicoPneu.getProperty("DescPneu");  //$NON-NLS-1$
        }
        if (HistoricoPneu.descVeiculo.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.descVeiculo = EntityTypes.historicoPneu.getProperty("DescVeiculo");  //$NON-NLS-1$
        }
        if (HistoricoPneu.invnr.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.invnr = EntityTypes.historicoPneu.getProperty("Invnr");  //$NON-NLS-1$
        }
        if (HistoricoPneu.licenseNum.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.licenseNum = EntityTypes.historicoPneu.getProperty("LicenseNum");  //$NON-NLS-1$
        }
        if (HistoricoPneu.descMotivo.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.descMotivo = EntityTypes.historicoPneu.getProperty("DescMotivo");  //$NON-NLS-1$
        }
        if (HistoricoPneu.descCausa.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.descCausa = EntityTypes.historicoPneu.getProperty("DescCausa");  //$NON-NLS-1$
        }
        if (HistoricoPneu.descDestino.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.descDestino = EntityTypes.historicoPneu.getProperty("DescDestino");  //$NON-NLS-1$
        }
        if (HistoricoPneu.estat.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.estat = EntityTypes.historicoPneu.getProperty("Estat");  //$NON-NLS-1$
        }
        if (HistoricoPneu.txt30.isRemoved()) {
            // do nothing
        } else {
            HistoricoPneu.txt30 = EntityTypes.historicoPneu.getProperty("Txt30");  //$NON-NLS-1$
        }
        // Last step of merge1, and the only HistoricoServicoPneu handle bound in this pass. The
        // remaining HistoricoServicoPneu handles are bound at the start of merge2 from the same
        // type field.
        if (HistoricoServicoPneu.idMtdes.isRemoved()) {
            // do nothing
        } else {
            HistoricoServicoPneu.idMtdes = EntityTypes.historicoServicoPneu.getProperty("IdMtdes");  //$NON-NLS-1$
        }
    }

    // Second pass. Every lookup here goes through an EntityTypes field refreshed in merge1, so
    // calling this method before merge1 would bind properties from stale types. It uses the
    // negated test !isRemoved(), which behaves exactly like merge1's empty-then-branch form.
    private static void merge2(CsdlDocument document) {
        // This statement is the only use of document in merge2; every lookup below reads an
        // EntityTypes field instead.
        Ignore.valueOf_any(document);

        // Propagate updated Property objects to Java constant fields

        if (!HistoricoServicoPneu.mandt.isRemoved()) {
            // Resumes the HistoricoServicoPneu block right after idMtdes. Trace: with mandt not
            // removed, the field becomes getProperty("Mandt") on EntityTypes.historicoServicoPneu,
            // the same type object merge1 used for idMtdes.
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

        // Cav, Eixo and Posicao are independent lookups. The same three names recur on every
        // history-shaped type, each bound from its own type.
        if (!HistoricoServicoPneu.cav.isRemoved()) {
            HistoricoServicoPneu.cav = EntityTypes.historicoServicoPneu.getProperty("Cav");
        }

        if (!HistoricoServicoPneu.eixo.isRemoved()) {
            HistoricoServicoPneu.eixo = EntityTypes.historicoServicoPneu.getProperty("Eixo");
        }

        if (!HistoricoServicoPneu.posicao.isRemoved()) {
            HistoricoServicoPneu.posicao = EntityTypes.historicoServicoPneu.getProperty("Posicao");
        }

        // The HodoInicial, HodoFinal and HodoTotal trio is bound here for HistoricoServicoPneu,
        // independently of the HistoricoPneu trio in merge1.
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

        // Vlequi and Vlconserto are separate handles. Vlequi also appears on CadastroPneu,
        // CustoVidaPneu, CustoVidaUtil and InfoPneu, each from its own type.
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

        // The Desc names of this block match HistoricoPneu's list, but they are looked up on
        // EntityTypes.historicoServicoPneu.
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

        // The Hodometro type's two properties are looked up in upper case, "HODOMETRO" and
        // "EQUNR". The field names stay in the usual lower-case form, so only these literals carry
        // the metadata's casing.
        if (!Hodometro.hodometro.isRemoved()) {
            Hodometro.hodometro = EntityTypes.hodometro.getProperty("HODOMETRO");
        }

        if (!Hodometro.equnr.isRemoved()) {
            Hodometro.equnr = EntityTypes.hodometro.getProperty("EQUNR");
        }

        // HodometroEstorno reads Point, Mdocm, Idate, Itime, Recdv, Recdu, Ernam, Equnr and Lcsnr
        // from EntityTypes.hodometroEstorno, all in mixed case, unlike the Hodometro pair above.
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

        // Recdv and Recdu differ only in their last letter and are two independent handles.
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

        // InfoPneu's block runs from Equnr to the navigation names at its end, all from
        // EntityTypes.infoPneu. Trace: with equnr not removed, it becomes getProperty("Equnr") on
        // that type.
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

        // UnitIso, CurrIso and CountrIso are separate lookups, each sitting next to the name it
        // accompanies in the list, and none depends on its neighbour.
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

        // Constyear and Constmonth are independent handles; nothing here joins them into a date.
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

        // ConsttypeExternal, ConsttypeGuid and ConsttypeVersion extend the Consttype name looked
        // up earlier. Each has its own literal and guard.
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

        // The linear-reference names from StartPoint to MarkerDistanceUnitIso are looked up one by
        // one. Changing any one literal affects only that handle.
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

        // SecondOffsetUnitIso, LinearUnitIso and FirstOffsetUnitIso come after the rest of the
        // offset names. Their position makes no difference, since each lookup is independent.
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

        // From here InfoPneu binds names it shares with CadastroPneu, such as Dot, IdDimensao,
        // NumNota and the Durabilidade run, but always from EntityTypes.infoPneu.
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

        // Durabilidade01 to Durabilidade05 repeat CadastroPneu's run on this type. Each is its own
        // guarded lookup.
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

        // Marca here is InfoPneu's own property. FabricantePneu.marca is bound from the
        // FabricantePneu type in merge1.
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

        // Flinativo is also an InfoVeiculo property, bound separately further down.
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

        // DescDesenhoPneu is a distinct literal from DesenhoPneu above, and each gets its own
        // handle.
        if (!InfoPneu.descDesenhoPneu.isRemoved()) {
            InfoPneu.descDesenhoPneu = EntityTypes.infoPneu.getProperty("DescDesenhoPneu");
        }

        if (!InfoPneu.estat.isRemoved()) {
            InfoPneu.estat = EntityTypes.infoPneu.getProperty("Estat");
        }

        if (!InfoPneu.txt30.isRemoved()) {
            InfoPneu.txt30 = EntityTypes.infoPneu.getProperty("Txt30");
        }

        // TaxaUtil, Calibragem, Desgaste, VidaMax and the cost and projection names that follow
        // are ordinary property lookups; nothing here computes their values.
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

        // The navigation names are fetched with getProperty just like the structural ones, so they
        // are stored in the same kind of handle and follow the same removed rule.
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

        // This navigation literal ends in the plural "HistoricoServicoPneus", while the other
        // navigations end in a type name as written. It is matched exactly as given.
        if (!InfoPneu.navInfoPneuToHistoricoServicoPneus.isRemoved()) {
            InfoPneu.navInfoPneuToHistoricoServicoPneus = EntityTypes.infoPneu.getProperty("NavInfoPneuToHistoricoServicoPneus");
        }

        // InfoVeiculo's block reads order, date, vehicle and status names and ends with its
        // navigation names, all from EntityTypes.infoVeiculo.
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

        // LimHodometro belongs to InfoVeiculo. RegrasCentroManutencao has a shorter LimHodom of
        // its own in merge3.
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

        // ToleranciaDifSulco is a single handle on this type and is looked up like any other.
        if (!InfoVeiculo.toleranciaDifSulco.isRemoved()) {
            InfoVeiculo.toleranciaDifSulco = EntityTypes.infoVeiculo.getProperty("ToleranciaDifSulco");
        }

        if (!InfoVeiculo.invnr.isRemoved()) {
            InfoVeiculo.invnr = EntityTypes.infoVeiculo.getProperty("Invnr");
        }

        // The field is rBusca and the literal is "RBusca". The lower-case first letter is the
        // field's naming style, while the literal keeps the metadata's capital.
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

        // Hodoultmed is yet another hodometer-related literal, distinct from Hodometro and
        // HodoTotal, and is matched only against InfoVeiculo.
        if (!InfoVeiculo.hodoultmed.isRemoved()) {
            InfoVeiculo.hodoultmed = EntityTypes.infoVeiculo.getProperty("Hodoultmed");
        }

        // The navigation run begins here. Each NavInfoVeiculoTo name is an independent getProperty
        // call on EntityTypes.infoVeiculo.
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

        // Two navigation names are shortened, "NavInfoVeiculoToPneusMov" and
        // "NavInfoVeiculoToMotivDesaloc", rather than spelling out PneusMovimentados or
        // MotivoDesalocacao. The literal has to match the navigation's own name, not the target
        // type's.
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

        // Login reads User and Password and then the same names as Return, from Type to System,
        // all from EntityTypes.login.
        if (!Login.user.isRemoved()) {
            Login.user = EntityTypes.login.getProperty("User");
        }

        // This is only a metadata handle for the Password property; no value is read or stored
        // here.
        if (!Login.password.isRemoved()) {
            Login.password = EntityTypes.login.getProperty("Password");
        }

        // The field is type_ while the literal is "Type". Return.type_ in merge3 uses the same
        // pair on its own type.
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

        // MapaPneus reads four prefixed families, each of Lee, Lei, Ldi and Lde combined with
        // Equnr, Pos, Invnr and Tooltip, plus the bare four names, Change, Mail, EixoNr, Eixo,
        // EixoEqunrPos and Equnr.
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

        // Lee, Lei, Ldi and Lde without a suffix are separate properties from their suffixed
        // variants, and each is looked up by its own literal.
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

        // EixoEqunrPos is one literal, not built from Eixo, Equnr and Pos. It is looked up as
        // written.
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

        // Motivo reads IdMotivo, DescMotivo and four modification stamps, without the Mandt handle
        // that Causa and Destino have.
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

        // MotivoDesalocacao's block follows the history-shaped list with Change in front and no
        // Mandt, all from EntityTypes.motivoDesalocacao.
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

        // MotivoRetiradaPneu's two handles are IdMtdes and DescMtdes. No other class in this file
        // has a DescMtdes handle.
        if (!MotivoRetiradaPneu.idMtdes.isRemoved()) {
            MotivoRetiradaPneu.idMtdes = EntityTypes.motivoRetiradaPneu.getProperty("IdMtdes");
        }

        if (!MotivoRetiradaPneu.descMtdes.isRemoved()) {
            MotivoRetiradaPneu.descMtdes = EntityTypes.motivoRetiradaPneu.getProperty("DescMtdes");
        }

        // OrderMaintenance reads Aufnr, Obs, Auart, Equnr, Ktext, Ausvn and Auztv from
        // EntityTypes.orderMaintenance.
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

        // OrderType's four handles are Eqtyp, Typtx, Auart and Txt. Eqtyp is also looked up on
        // CadastroPneu.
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

        // Pneus binds every EstepesMobile name plus IdTrecap, all from EntityTypes.pneus and in
        // its own order.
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

        // IdTrecap is the one name Pneus has that EstepesMobile lacks. TipoRecapagem, PneusEstoque
        // and the status types bind their own IdTrecap handles.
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

        // HequiAtual through PosicaoDestino repeat EstepesMobile's Atual and Destino groups,
        // interleaved here with Herst and FleetCat. Interleaving has no effect because each
        // assignment stands alone.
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

        // PneusDefinirStatus reads its list from Equnr to Change from
        // EntityTypes.pneusDefinirStatus. Every name here also appears in PneusEnviar and
        // PneusReceber.
        if (!PneusDefinirStatus.equnr.isRemoved()) {
            PneusDefinirStatus.equnr = EntityTypes.pneusDefinirStatus.getProperty("Equnr");
        }

        if (!PneusDefinirStatus.invnr.isRemoved()) {
            PneusDefinirStatus.invnr = EntityTypes.pneusDefinirStatus.getProperty("Invnr");
        }

        if (!PneusDefinirStatus.herst.isRemoved()) {
            PneusDefinirStatus.herst = EntityTypes.pneusDefinirStatus.getProperty("Herst");
        }

        // Ktx01 is one literal with a two-digit suffix and no Ktx02 in this file. It is matched
        // exactly as written.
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

        // EstatAval is also StatusAvaliacao's key-like property, bound from that type in merge3.
        if (!PneusDefinirStatus.estatAval.isRemoved()) {
            PneusDefinirStatus.estatAval = EntityTypes.pneusDefinirStatus.getProperty("EstatAval");
        }

        if (!PneusDefinirStatus.valorVenda.isRemoved()) {
            PneusDefinirStatus.valorVenda = EntityTypes.pneusDefinirStatus.getProperty("ValorVenda");
        }

        // Flag and Name are generic names, looked up on this type only; the PneusEnviar and
        // PneusReceber handles with the same names are separate fields.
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

        // Msgtype, Msgid, Msgnr, Message, Icone and State are ordinary properties of this type,
        // bound like the rest; nothing here interprets them.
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

        // PneusEnviar reads every PneusDefinirStatus name plus IdBandarolEnv, IdCausa1,
        // IdBandarolRec and IdCausa2, all from EntityTypes.pneusEnviar.
        if (!PneusEnviar.equnr.isRemoved()) {
            PneusEnviar.equnr = EntityTypes.pneusEnviar.getProperty("Equnr");
        }

        if (!PneusEnviar.idBandarolEnv.isRemoved()) {
            PneusEnviar.idBandarolEnv = EntityTypes.pneusEnviar.getProperty("IdBandarolEnv");
        }

        // IdCausa1 and IdCausa2 are distinct from the plain IdCausa further down. The three
        // literals give three separate handles.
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

        // The first three PneusEstoque handles are bound here; merge3 binds the rest from the same
        // EntityTypes.pneusEstoque field.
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

    // Re-binds the property handles of each proxy class to the matching entity type of the
    // metadata, skipping any property that has been removed.
    private static void merge3(CsdlDocument document) {
        // In merge3, document is used only by this statement; every lookup that follows reads an
        // EntityTypes field refreshed in merge1.
        Ignore.valueOf_any(document);
        // Continues PneusEstoque right after merge2's dot, idDimensao and mail. Trace: with
        // idEstrutura not removed, it becomes getProperty("IdEstrutura") on
        // EntityTypes.pneusEstoque.
        if (!PneusEstoque.idEstrutura.isRemoved()) {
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
        // Img exists only on PneusEstoque in this file. Its lookup follows the same guard as every
        // other handle.
        if (!PneusEstoque.img.isRemoved()) {
            PneusEstoque.img = EntityTypes.pneusEstoque.getProperty("Img");
        }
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
        // PneusMovimentados reads the history-shaped list from Change to Txt30, without Mandt,
        // from EntityTypes.pneusMovimentados.
        if (!PneusMovimentados.change.isRemoved()) {
            PneusMovimentados.change = EntityTypes.pneusMovimentados.getProperty("Change");
        }
        if (!PneusMovimentados.idMtdes.isRemoved()) {
            PneusMovimentados.idMtdes = EntityTypes.pneusMovimentados.getProperty("IdMtdes");
        }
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
        if (!PneusMovimentados.estat.isRemoved()) {
            PneusMovimentados.estat = EntityTypes.pneusMovimentados.getProperty("Estat");
        }
        if (!PneusMovimentados.txt30.isRemoved()) {
            PneusMovimentados.txt30 = EntityTypes.pneusMovimentados.getProperty("Txt30");
        }
        // PneusReceber reads every PneusEnviar name plus Sulcos, all from
        // EntityTypes.pneusReceber.
        if (!PneusReceber.equnr.isRemoved()) {
            PneusReceber.equnr = EntityTypes.pneusReceber.getProperty("Equnr");
        }
        if (!PneusReceber.idBandarolEnv.isRemoved()) {
            PneusReceber.idBandarolEnv = EntityTypes.pneusReceber.getProperty("IdBandarolEnv");
        }
        if (!PneusReceber.idCausa1.isRemoved()) {
            PneusReceber.idCausa1 = EntityTypes.pneusReceber.getProperty("IdCausa1");
        }
        // Sulcos is the one name PneusReceber has beyond PneusEnviar. It sits among the other
        // names with no special handling.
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
        // ProjecaoDinamica reads CodPneu through CustoAtual from EntityTypes.projecaoDinamica,
        // using names that no other class in this file shares, apart from VidaAtual, Obs and
        // CustoNovo.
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
        // HodoRev and HodoTot are two separate handles. "HodoTot" is shorter than the "HodoTotal"
        // of the history-shaped types, and each literal is matched only against its own type.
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
        // ProjAtualHr and PrevDuracHr are the Hr variants of ProjAtual and PrevDurac, each looked
        // up as its own literal.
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
        // Reforma's history-shaped block begins with Change and IdMtdes and also has Mandt, all
        // read from EntityTypes.reforma.
        if (!Reforma.change.isRemoved()) {
            Reforma.change = EntityTypes.reforma.getProperty("Change");
        }
        if (!Reforma.idMtdes.isRemoved()) {
            Reforma.idMtdes = EntityTypes.reforma.getProperty("IdMtdes");
        }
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
        // RegrasCentroManutencao reads Swerk, Eqart, LimHodom, LimSulco, MmBaixa, MmRodizio and
        // the three ParEixo names from EntityTypes.regrasCentroManutencao.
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
        // Return reads Type through System from EntityTypes.return_, the field renamed because
        // return is reserved. Login binds the same names in merge2 from its own type.
        if (!Return.type_.isRemoved()) {
            Return.type_ = EntityTypes.return_.getProperty("Type");
        }
        if (!Return.id.isRemoved()) {
            Return.id = EntityTypes.return_.getProperty("Id");
        }
        if (!Return.number.isRemoved()) {
            Return.number = EntityTypes.return_.getProperty("Number");
        }
        if (!Return.message.isRemoved()) {
            Return.message = EntityTypes.return_.getProperty("Message");
        }
        if (!Return.logNo.isRemoved()) {
            Return.logNo = EntityTypes.return_.getProperty("LogNo");
        }
        if (!Return.logMsgNo.isRemoved()) {
            Return.logMsgNo = EntityTypes.return_.getProperty("LogMsgNo");
        }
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
        // StatusAvaliacao has two handles, EstatAval and Txt30. Txt30 recurs on many types and is
        // bound separately for each.
        if (!StatusAvaliacao.estatAval.isRemoved()) {
            StatusAvaliacao.estatAval = EntityTypes.statusAvaliacao.getProperty("EstatAval");
        }
        if (!StatusAvaliacao.txt30.isRemoved()) {
            StatusAvaliacao.txt30 = EntityTypes.statusAvaliacao.getProperty("Txt30");
        }
        // Sucata's block starts with Change, Equnr and IdMtdes, with Equnr before IdMtdes, unlike
        // the other history-shaped types. The result is the same either way.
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
        // TipoRecapagem's IdTrecap and DescTrecap are read from EntityTypes.tipoRecapagem.
        // DescTrecap also appears on EstepesMobile, Pneus and PneusEstoque.
        if (!TipoRecapagem.idTrecap.isRemoved()) {
            TipoRecapagem.idTrecap = EntityTypes.tipoRecapagem.getProperty("IdTrecap");
        }
        if (!TipoRecapagem.descTrecap.isRemoved()) {
            TipoRecapagem.descTrecap = EntityTypes.tipoRecapagem.getProperty("DescTrecap");
        }
        // TipoVeiculo reads Eqart and Eartx. Eartx also appears on CustoBeneficio, the two
        // CustoVida types and InfoVeiculo, each bound from its own type.
        if (!TipoVeiculo.eqart.isRemoved()) {
            TipoVeiculo.eqart = EntityTypes.tipoVeiculo.getProperty("Eqart");
        }
        if (!TipoVeiculo.eartx.isRemoved()) {
            TipoVeiculo.eartx = EntityTypes.tipoVeiculo.getProperty("Eartx");
        }
        // TipoVeiculoDimensao reads Eqart and IdDimensao from its own type, independently of
        // TipoVeiculo and DimensaoPneu.
        if (!TipoVeiculoDimensao.eqart.isRemoved()) {
            TipoVeiculoDimensao.eqart = EntityTypes.tipoVeiculoDimensao.getProperty("Eqart");
        }
        if (!TipoVeiculoDimensao.idDimensao.isRemoved()) {
            TipoVeiculoDimensao.idDimensao = EntityTypes.tipoVeiculoDimensao.getProperty("IdDimensao");
        }
        // UserCentroManutencao reads Username, Werks, SuperBorr and InputManual from
        // EntityTypes.userCentroManutencao.
        if (!UserCentroManutencao.username.isRemoved()) {
            UserCentroManutencao.username = EntityTypes.userCentroManutencao.getProperty("Username");
        }
        if (!UserCentroManutencao.werks.isRemoved()) {
            UserCentroManutencao.werks = EntityTypes.userCentroManutencao.getProperty("Werks");
        }
        if (!UserCentroManutencao.superBorr.isRemoved()) {
            UserCentroManutencao.superBorr = EntityTypes.userCentroManutencao.getProperty("SuperBorr");
        }
        // Last handle of the whole rebinding. When merge3 returns, merge calls
        // PneusCalvotraFactory.registerAll.
        if (!UserCentroManutencao.inputManual.isRemoved()) {
            UserCentroManutencao.inputManual = EntityTypes.userCentroManutencao.getProperty("InputManual");
        }
    }

}
