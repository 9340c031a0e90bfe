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
import com.calvotra.sap.proxys.PneusCalvotraMetadata;
import com.calvotra.sap.proxys.PneusCalvotraMetadata.EntitySets;
import com.calvotra.sap.proxys.PneusCalvotraMetadata.EntityTypes;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;

/**
 * Field names and string identifiers come from the service metadata, so spell-check and
 * access-level inspections are silenced for the whole class. The class is abstract and has only
 * static members, so it is never instantiated.
 */
@SuppressWarnings({"SpellCheckingInspection", "WeakerAccess"})
public abstract class PneusCalvotraMetadataChanges {

    // Binds the generated proxy handles to the metadata elements of the given parsed service
    // document, then registers the factories. The steps run in a fixed order: first the document
    // flags, then the shared document reference, then the three merge passes, and factory
    // registration last.
    public static void merge(CsdlDocument document) {
        // Both flags are set before the document is stored in PneusCalvotraMetadata.document, so it
        // is published with them already in effect.
        document.setGeneratedProxies(true);
        document.setOpenEnumerations(true);
        // The document is published before any handle is rebound. If a later lookup throws, this
        // field already points at the new document while some handles still hold their earlier
        // values.
        PneusCalvotraMetadata.document = document;
        // merge1 runs first. Within it, each entity type is rebound before the properties read
        // from it, so property lookups see the type object from this document.
        merge1(document);
        merge2(document);
        merge3(document);

        // Runs only after all three merge passes have returned normally. An exception in any pass
        // means no factories are registered by this call.
        PneusCalvotraFactory.registerAll();
    }

    // First binding pass. Every block follows one rule. A handle whose isRemoved() is true keeps
    // its current value and is not looked up. Any other handle is replaced by the element found in
    // the document under the quoted name. Entity types come first, then entity sets, then
    // properties, and the property lookups depend on that order.
    private static void merge1(CsdlDocument document) {
        Ignore.valueOf_any(document);
        // A removed entity type keeps its existing value. The property lookups for that type
        // further down still run, and they call getProperty on whatever object this field already
        // holds.
        if (EntityTypes.afericoes.isRemoved()) {
            // do nothing
        } else {
            // Entity types are looked up by their namespace-qualified name, which is the namespace
            // CALVOTRA.TM_MOBILE_V2_SRV followed by the type name. The string must match the service
            // metadata exactly, including case. The NON-NLS marker keeps these identifier strings
            // out of translation, because a translated name would no longer match.
            EntityTypes.afericoes = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Afericoes");  //$NON-NLS-1$
        }
        if (EntityTypes.aplicacaoPneu.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.aplicacaoPneu = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.AplicacaoPneu");  //$NON-NLS-1$
        }
        if (EntityTypes.bandaRodagem.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.bandaRodagem = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.BandaRodagem");  //$NON-NLS-1$
        }
        if (EntityTypes.cadastroPneu.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.cadastroPneu = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.CadastroPneu");  //$NON-NLS-1$
        }
        if (EntityTypes.calibragens.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.calibragens = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Calibragens");  //$NON-NLS-1$
        }
        if (EntityTypes.causa.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.causa = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Causa");  //$NON-NLS-1$
        }
        if (EntityTypes.centroManutencao.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.centroManutencao = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.CentroManutencao");  //$NON-NLS-1$
        }
        if (EntityTypes.configuration.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.configuration = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Configuration");  //$NON-NLS-1$
        }
        if (EntityTypes.custoBeneficio.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.custoBeneficio = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.CustoBeneficio");  //$NON-NLS-1$
        }
        if (EntityTypes.custoVidaPneu.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.custoVidaPneu = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.CustoVidaPneu");  //$NON-NLS-1$
        }
        if (EntityTypes.custoVidaUtil.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.custoVidaUtil = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.CustoVidaUtil");  //$NON-NLS-1$
        }
        if (EntityTypes.destino.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.destino = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Destino");  //$NON-NLS-1$
        }
        if (EntityTypes.dimensaoPneu.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.dimensaoPneu = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.DimensaoPneu");  //$NON-NLS-1$
        }
        if (EntityTypes.estepes.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.estepes = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Estepes");  //$NON-NLS-1$
        }
        if (EntityTypes.estepesMobile.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.estepesMobile = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.EstepesMobile");  //$NON-NLS-1$
        }
        if (EntityTypes.estruturaPneu.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.estruturaPneu = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.EstruturaPneu");  //$NON-NLS-1$
        }
        if (EntityTypes.fabricantePneu.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.fabricantePneu = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.FabricantePneu");  //$NON-NLS-1$
        }
        if (EntityTypes.fornecedores.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.fornecedores = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Fornecedores");  //$NON-NLS-1$
        }
        if (EntityTypes.historicoMedPneu.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.historicoMedPneu = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.HistoricoMedPneu");  //$NON-NLS-1$
        }
        if (EntityTypes.historicoPneu.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.historicoPneu = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.HistoricoPneu");  //$NON-NLS-1$
        }
        if (EntityTypes.historicoServicoPneu.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.historicoServicoPneu = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.HistoricoServicoPneu");  //$NON-NLS-1$
        }
        if (EntityTypes.hodometro.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.hodometro = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Hodometro");  //$NON-NLS-1$
        }
        if (EntityTypes.hodometroEstorno.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.hodometroEstorno = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.HodometroEstorno");  //$NON-NLS-1$
        }
        if (EntityTypes.infoPneu.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.infoPneu = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.InfoPneu");  //$NON-NLS-1$
        }
        if (EntityTypes.infoVeiculo.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.infoVeiculo = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.InfoVeiculo");  //$NON-NLS-1$
        }
        if (EntityTypes.login.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.login = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Login");  //$NON-NLS-1$
        }
        if (EntityTypes.mapaPneus.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.mapaPneus = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.MapaPneus");  //$NON-NLS-1$
        }
        if (EntityTypes.motivo.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.motivo = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Motivo");  //$NON-NLS-1$
        }
        if (EntityTypes.motivoDesalocacao.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.motivoDesalocacao = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.MotivoDesalocacao");  //$NON-NLS-1$
        }
        if (EntityTypes.motivoRetiradaPneu.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.motivoRetiradaPneu = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.MotivoRetiradaPneu");  //$NON-NLS-1$
        }
        if (EntityTypes.orderMaintenance.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.orderMaintenance = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.OrderMaintenance");  //$NON-NLS-1$
        }
        if (EntityTypes.orderType.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.orderType = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.OrderType");  //$NON-NLS-1$
        }
        if (EntityTypes.pneus.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.pneus = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Pneus");  //$NON-NLS-1$
        }
        if (EntityTypes.pneusDefinirStatus.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.pneusDefinirStatus = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.PneusDefinirStatus");  //$NON-NLS-1$
        }
        if (EntityTypes.pneusEnviar.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.pneusEnviar = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.PneusEnviar");  //$NON-NLS-1$
        }
        if (EntityTypes.pneusEstoque.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.pneusEstoque = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.PneusEstoque");  //$NON-NLS-1$
        }
        if (EntityTypes.pneusMovimentados.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.pneusMovimentados = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.PneusMovimentados");  //$NON-NLS-1$
        }
        if (EntityTypes.pneusReceber.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.pneusReceber = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.PneusReceber");  //$NON-NLS-1$
        }
        if (EntityTypes.projecaoDinamica.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.projecaoDinamica = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.ProjecaoDinamica");  //$NON-NLS-1$
        }
        if (EntityTypes.reforma.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.reforma = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Reforma");  //$NON-NLS-1$
        }
        if (EntityTypes.regrasCentroManutencao.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.regrasCentroManutencao = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.RegrasCentroManutencao");  //$NON-NLS-1$
        }
        if (EntityTypes.return_.isRemoved()) {
            // do nothing
        } else {
            // The field is named return_ because return is a Java keyword. The looked-up name is
            // still Return.
            EntityTypes.return_ = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Return");  //$NON-NLS-1$
        }
        if (EntityTypes.statusAvaliacao.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.statusAvaliacao = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.StatusAvaliacao");  //$NON-NLS-1$
        }
        if (EntityTypes.sucata.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.sucata = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Sucata");  //$NON-NLS-1$
        }
        if (EntityTypes.tipoRecapagem.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.tipoRecapagem = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.TipoRecapagem");  //$NON-NLS-1$
        }
        if (EntityTypes.tipoVeiculo.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.tipoVeiculo = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.TipoVeiculo");  //$NON-NLS-1$
        }
        if (EntityTypes.tipoVeiculoDimensao.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.tipoVeiculoDimensao = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.TipoVeiculoDimensao");  //$NON-NLS-1$
        }
        if (EntityTypes.userCentroManutencao.isRemoved()) {
            // do nothing
        } else {
            EntityTypes.userCentroManutencao = document.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.UserCentroManutencao");  //$NON-NLS-1$
        }
        if (EntitySets.afericoesSet.isRemoved()) {
            // do nothing
        } else {
            // Entity sets are looked up by their unqualified name, unlike the entity types above.
            // The Java field follows the set name, not the type name. So fornecedorSet is bound to
            // FornecedorSet and orderMaintenanceCollection to OrderMaintenanceCollection.
            EntitySets.afericoesSet = document.getEntitySet("AfericoesSet");  //$NON-NLS-1$
        }
        if (EntitySets.aplicacaoPneuSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.aplicacaoPneuSet = document.getEntitySet("AplicacaoPneuSet");  //$NON-NLS-1$
        }
        if (EntitySets.bandaRodagemSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.bandaRodagemSet = document.getEntitySet("BandaRodagemSet");  //$NON-NLS-1$
        }
        if (EntitySets.cadastroPneuSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.cadastroPneuSet = document.getEntitySet("CadastroPneuSet");  //$NON-NLS-1$
        }
        if (EntitySets.calibragensSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.calibragensSet = document.getEntitySet("CalibragensSet");  //$NON-NLS-1$
        }
        if (EntitySets.causaSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.causaSet = document.getEntitySet("CausaSet");  //$NON-NLS-1$
        }
        if (EntitySets.centroManutencaoSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.centroManutencaoSet = document.getEntitySet("CentroManutencaoSet");  //$NON-NLS-1$
        }
        if (EntitySets.configurationSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.configurationSet = document.getEntitySet("ConfigurationSet");  //$NON-NLS-1$
        }
        if (EntitySets.custoBeneficioSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.custoBeneficioSet = document.getEntitySet("CustoBeneficioSet");  //$NON-NLS-1$
        }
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
        // Sets are listed in alphabetical order of set name, so EstepesMobileSet comes before
        // EstepesSet. The order has no effect, because each set assignment depends only on the
        // document.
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
        if (EntitySets.hodometroEstornoSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.hodometroEstornoSet = document.getEntitySet("HodometroEstornoSet");  //$NON-NLS-1$
        }
        // Listed after HodometroEstornoSet only because of alphabetical order; neither assignment
        // reads the other.
        if (EntitySets.hodometroSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.hodometroSet = document.getEntitySet("HodometroSet");  //$NON-NLS-1$
        }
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
        if (EntitySets.userCentroManutencaoSet.isRemoved()) {
            // do nothing
        } else {
            EntitySets.userCentroManutencaoSet = document.getEntitySet("UserCentroManutencaoSet");  //$NON-NLS-1$
        }
        if (Afericoes.change.isRemoved()) {
            // do nothing
        } else {
            // Property lookups start here and read from the entity types rebound above. If these
            // were moved before those assignments, they would read properties from the previous
            // type objects instead of from this document.
            Afericoes.change = EntityTypes.afericoes.getProperty("Change");  //$NON-NLS-1$
        }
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
        if (Afericoes.calibragem.isRemoved()) {
            // do nothing
        } else {
            Afericoes.calibragem = EntityTypes.afericoes.getProperty("Calibragem");  //$NON-NLS-1$
        }
        if (AplicacaoPneu.idAplicacao.isRemoved()) {
            // do nothing
        } else {
            AplicacaoPneu.idAplicacao = EntityTypes.aplicacaoPneu.getProperty("IdAplicacao");  //$NON-NLS-1$
        }
        if (AplicacaoPneu.descAplicacao.isRemoved()) {
            // do nothing
        } else {
            AplicacaoPneu.descAplicacao = EntityTypes.aplicacaoPneu.getProperty("DescAplicacao");  //$NON-NLS-1$
        }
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
        if (BandaRodagem.sulcos.isRemoved()) {
            // do nothing
        } else {
            BandaRodagem.sulcos = EntityTypes.bandaRodagem.getProperty("Sulcos");  //$NON-NLS-1$
        }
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
        // This is the largest property group. Every lookup in it reads from
        // EntityTypes.cadastroPneu, which was rebound earlier in this method unless it is flagged
        // removed.
        if (CadastroPneu.licenseNum.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.licenseNum = EntityTypes.cadastroPneu.getProperty("LicenseNum");  //$NON-NLS-1$
        }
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
        if (CadastroPneu.typbz.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.typbz = EntityTypes.cadastroPneu.getProperty("Typbz");  //$NON-NLS-1$
        }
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
            // Dtmed here differs in case from DtMed on Afericoes. Because the lookup is by exact
            // name, each type keeps its own spelling.
            CadastroPneu.dtmed = EntityTypes.cadastroPneu.getProperty("Dtmed");  //$NON-NLS-1$
        }
        if (CadastroPneu.flgvd.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.flgvd = EntityTypes.cadastroPneu.getProperty("Flgvd");  //$NON-NLS-1$
        }
        if (CadastroPneu.hodAtual.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.hodAtual = EntityTypes.cadastroPneu.getProperty("HodAtual");  //$NON-NLS-1$
        }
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
        if (CadastroPneu.pc.isRemoved()) {
            // do nothing
        } else {
            CadastroPneu.pc = EntityTypes.cadastroPneu.getProperty("Pc");  //$NON-NLS-1$
        }
        // These property names repeat those bound for Afericoes, but each handle here is looked up
        // on the Calibragens type. Every type gets its own handles, so a handle bound for one type
        // is never reused for another.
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
        // Mandt, DtModif, HrModif, UsrModif and PcModif also appear on Destino. They are bound
        // there separately, against EntityTypes.destino.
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
        // Same property names as CustoVidaPneu above, but looked up on EntityTypes.custoVidaUtil.
        // These are separate handles and are rebound independently.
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
        if (Fornecedores.lifnr.isRemoved()) {
            // do nothing
        } else {
            Fornecedores.lifnr = EntityTypes.fornecedores.getProperty("Lifnr");  //$NON-NLS-1$
        }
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
        if (HistoricoMedPneu.dtmed.isRemoved()) {
            // do nothing
        } else {
            // Dtmed and Hrmed are written with a lowercase m here, while Afericoes and Calibragens
            // use DtMed and HrMed. Each string follows the name in its own type, and the field
            // name follows that spelling.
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
        if (HistoricoPneu.idMtdes.isRemoved()) {
            // do nothing
        } else {
            // IdMtdes is also bound for HistoricoServicoPneu at the end of this method. Each
            // binding reads from its own entity type.
            HistoricoPneu.idMtdes = EntityTypes.historicoPneu.getProperty("IdMtdes");  //$NON-NLS-1$
        }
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
        if (HistoricoServicoPneu.idMtdes.isRemoved()) {
            // do nothing
        } else {
            HistoricoServicoPneu.idMtdes = EntityTypes.historicoServicoPneu.getProperty("IdMtdes");  //$NON-NLS-1$
        }
    }

}
