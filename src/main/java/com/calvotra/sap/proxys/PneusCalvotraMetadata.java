/*
 * Publishes one parsed OData CSDL metadata document and, through two nested holder classes,
 * handles to its entity sets and entity types. All three classes read
 * PneusCalvotraMetadataParser.parsed, so they share one document object rather than separate
 * copies. The outer class fills document from its static block by calling resolve(), which
 * registers factories and sets two flags on that shared instance. Each holder runs its own lookups
 * the first time it is used, so when that happens depends on which of the three classes a caller
 * touches first.
 */
package com.calvotra.sap.proxys;

import com.calvotra.sap.proxys.internal.PneusCalvotraFactory;
import com.calvotra.sap.proxys.internal.PneusCalvotraMetadataParser;
import com.sap.cloud.mobile.odata.MetadataLock;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;

/**
 * Declared abstract and given only static members, so it is never instantiated and acts purely as
 * a holder. Its state is built by the static block at the end. That block runs on the first active
 * use of the class, such as a read of document or lock.
 */
public abstract class PneusCalvotraMetadata {

    /**
     * Filled once by the static block. The JVM makes class initialization visible to any thread
     * that later uses the class, so the first value needs no extra care. Because the field is
     * public and non-final, other code may replace it, and volatile makes such a later write
     * visible across threads. The nested holders read PneusCalvotraMetadataParser.parsed and not
     * this field, so a replacement does not change the handles they already hold.
     */
    public static volatile CsdlDocument document;

    /**
     * Static initializers run in source order. This lock is therefore created before the static
     * block at the end calls resolve(). Because it is final, every caller that synchronizes on
     * metadata through it shares this one instance for the life of the class.
     */
    public static final MetadataLock lock = new MetadataLock();

    /**
     * Builds the document that this class publishes. The steps are ordered: factories are
     * registered first, then the parsed document is flagged. The same instance the parser holds is
     * modified and returned, not a copy, so the flags also apply to everything the nested classes
     * read from PneusCalvotraMetadataParser.parsed.
     */
    private static CsdlDocument resolve() {
        // Runs before the parsed document is read or flagged. Any effects of registration are
        // therefore in place by the time the static block assigns document.
        PneusCalvotraFactory.registerAll();
        // If nothing has used PneusCalvotraMetadataParser yet, this read initializes that class.
        // In that case parsing happens here, inside the outer class's initialization, so a parse
        // failure surfaces as a failure to initialize PneusCalvotraMetadata.
        CsdlDocument parsed = PneusCalvotraMetadataParser.parsed;
        // Both flags are set before the reference is returned, so a reader that reaches the
        // document through the document field sees it already flagged. A holder class that
        // initializes first reads the same instance earlier and may see it before these calls.
        parsed.setGeneratedProxies(true);
        parsed.setOpenEnumerations(true);
        // Returns the parser's own reference. The static block stores it, so document and
        // PneusCalvotraMetadataParser.parsed refer to the same object.
        return parsed;
    }

    /**
     * One handle per entity set, looked up by its container-level name. A nested class is
     * initialized on its own first access, not when the outer class is. Touching EntitySets alone
     * therefore reads PneusCalvotraMetadataParser.parsed directly, without running resolve() or the
     * registerAll() call in it. Code that depends on registered factories should touch
     * PneusCalvotraMetadata.document first.
     */
    public static abstract class EntitySets {

        /**
         * These initializers run top to bottom when EntitySets is first initialized, one
         * getEntitySet call per field. If any call throws, initialization of the whole holder
         * fails with ExceptionInInitializerError. Every later access to any field then gets
         * NoClassDefFoundError, not just access to the failed one.
         */
        public static volatile com.sap.cloud.mobile.odata.EntitySet afericoesSet = PneusCalvotraMetadataParser.parsed.getEntitySet("AfericoesSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet aplicacaoPneuSet = PneusCalvotraMetadataParser.parsed.getEntitySet("AplicacaoPneuSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet bandaRodagemSet = PneusCalvotraMetadataParser.parsed.getEntitySet("BandaRodagemSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet cadastroPneuSet = PneusCalvotraMetadataParser.parsed.getEntitySet("CadastroPneuSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet calibragensSet = PneusCalvotraMetadataParser.parsed.getEntitySet("CalibragensSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet causaSet = PneusCalvotraMetadataParser.parsed.getEntitySet("CausaSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet centroManutencaoSet = PneusCalvotraMetadataParser.parsed.getEntitySet("CentroManutencaoSet");
        /**
         * The lookup key is the exact container-level name string. The field name is derived from
         * it by lowering the first letter, so ConfigurationSet becomes configurationSet.
         */
        public static volatile com.sap.cloud.mobile.odata.EntitySet configurationSet = PneusCalvotraMetadataParser.parsed.getEntitySet("ConfigurationSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet custoBeneficioSet = PneusCalvotraMetadataParser.parsed.getEntitySet("CustoBeneficioSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet custoVidaPneuSet = PneusCalvotraMetadataParser.parsed.getEntitySet("CustoVidaPneuSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet custoVidaUtilSet = PneusCalvotraMetadataParser.parsed.getEntitySet("CustoVidaUtilSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet destinoSet = PneusCalvotraMetadataParser.parsed.getEntitySet("DestinoSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet dimensaoPneuSet = PneusCalvotraMetadataParser.parsed.getEntitySet("DimensaoPneuSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet estepesMobileSet = PneusCalvotraMetadataParser.parsed.getEntitySet("EstepesMobileSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet estepesSet = PneusCalvotraMetadataParser.parsed.getEntitySet("EstepesSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet estruturaPneuSet = PneusCalvotraMetadataParser.parsed.getEntitySet("EstruturaPneuSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet fabricantePneuSet = PneusCalvotraMetadataParser.parsed.getEntitySet("FabricantePneuSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet fornecedorSet = PneusCalvotraMetadataParser.parsed.getEntitySet("FornecedorSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet historicoMedPneuSet = PneusCalvotraMetadataParser.parsed.getEntitySet("HistoricoMedPneuSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet historicoPneuSet = PneusCalvotraMetadataParser.parsed.getEntitySet("HistoricoPneuSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet historicoServicoPneuSet = PneusCalvotraMetadataParser.parsed.getEntitySet("HistoricoServicoPneuSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet hodometroEstornoSet = PneusCalvotraMetadataParser.parsed.getEntitySet("HodometroEstornoSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet hodometroSet = PneusCalvotraMetadataParser.parsed.getEntitySet("HodometroSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet infoPneuSet = PneusCalvotraMetadataParser.parsed.getEntitySet("InfoPneuSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet infoVeiculoSet = PneusCalvotraMetadataParser.parsed.getEntitySet("InfoVeiculoSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet loginSet = PneusCalvotraMetadataParser.parsed.getEntitySet("LoginSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet mapaPneusSet = PneusCalvotraMetadataParser.parsed.getEntitySet("MapaPneusSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet motivoDesalocacaoSet = PneusCalvotraMetadataParser.parsed.getEntitySet("MotivoDesalocacaoSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet motivoRetiradaPneuSet = PneusCalvotraMetadataParser.parsed.getEntitySet("MotivoRetiradaPneuSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet motivoSet = PneusCalvotraMetadataParser.parsed.getEntitySet("MotivoSet");
        /**
         * This container name ends in Collection rather than Set. The field name follows the
         * string as written, so code that builds set names by appending Set will not find this
         * one.
         */
        public static volatile com.sap.cloud.mobile.odata.EntitySet orderMaintenanceCollection = PneusCalvotraMetadataParser.parsed.getEntitySet("OrderMaintenanceCollection");
        public static volatile com.sap.cloud.mobile.odata.EntitySet orderTypeSet = PneusCalvotraMetadataParser.parsed.getEntitySet("OrderTypeSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet pneusDefinirStatusSet = PneusCalvotraMetadataParser.parsed.getEntitySet("PneusDefinirStatusSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet pneusEnviarSet = PneusCalvotraMetadataParser.parsed.getEntitySet("PneusEnviarSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet pneusEstoqueSet = PneusCalvotraMetadataParser.parsed.getEntitySet("PneusEstoqueSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet pneusMovimentadosSet = PneusCalvotraMetadataParser.parsed.getEntitySet("PneusMovimentadosSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet pneusReceberSet = PneusCalvotraMetadataParser.parsed.getEntitySet("PneusReceberSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet pneusSet = PneusCalvotraMetadataParser.parsed.getEntitySet("PneusSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet projecaoDinamicaSet = PneusCalvotraMetadataParser.parsed.getEntitySet("ProjecaoDinamicaSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet reformaSet = PneusCalvotraMetadataParser.parsed.getEntitySet("ReformaSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet regrasCentroManutencaoSet = PneusCalvotraMetadataParser.parsed.getEntitySet("RegrasCentroManutencaoSet");
        /**
         * The set name Return is not a Java keyword once Set is appended, so this field needs no
         * renaming. Its entity type counterpart in EntityTypes does.
         */
        public static volatile com.sap.cloud.mobile.odata.EntitySet returnSet = PneusCalvotraMetadataParser.parsed.getEntitySet("ReturnSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet statusAvaliacaoSet = PneusCalvotraMetadataParser.parsed.getEntitySet("StatusAvaliacaoSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet sucataSet = PneusCalvotraMetadataParser.parsed.getEntitySet("SucataSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet tipoRecapagemSet = PneusCalvotraMetadataParser.parsed.getEntitySet("TipoRecapagemSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet tipoVeiculoDimensaoSet = PneusCalvotraMetadataParser.parsed.getEntitySet("TipoVeiculoDimensaoSet");
        public static volatile com.sap.cloud.mobile.odata.EntitySet tipoVeiculoSet = PneusCalvotraMetadataParser.parsed.getEntitySet("TipoVeiculoSet");
        /**
         * Last of 48 set handles. Field order here only sets the order of lookups during
         * initialization and has no effect on which set each field receives.
         */
        public static volatile com.sap.cloud.mobile.odata.EntitySet userCentroManutencaoSet = PneusCalvotraMetadataParser.parsed.getEntitySet("UserCentroManutencaoSet");
    }

    /**
     * One handle per entity type, looked up by its namespace-qualified name,
     * "CALVOTRA.TM_MOBILE_V2_SRV." followed by the type name. The lazy initialization noted for
     * EntitySets applies here as well. Each field is volatile and non-final, so it can be
     * reassigned together with document, and the lookup runs once per class initialization, not
     * once per read.
     */
    public static abstract class EntityTypes {

        /**
         * The namespace prefix is repeated as a literal in every key. Changing the service
         * namespace means changing all 48 strings, or every lookup here targets a name that no
         * longer matches.
         */
        public static volatile com.sap.cloud.mobile.odata.EntityType afericoes = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Afericoes");
        public static volatile com.sap.cloud.mobile.odata.EntityType aplicacaoPneu = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.AplicacaoPneu");
        public static volatile com.sap.cloud.mobile.odata.EntityType bandaRodagem = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.BandaRodagem");
        public static volatile com.sap.cloud.mobile.odata.EntityType cadastroPneu = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.CadastroPneu");
        public static volatile com.sap.cloud.mobile.odata.EntityType calibragens = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Calibragens");
        public static volatile com.sap.cloud.mobile.odata.EntityType causa = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Causa");
        public static volatile com.sap.cloud.mobile.odata.EntityType centroManutencao = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.CentroManutencao");
        public static volatile com.sap.cloud.mobile.odata.EntityType configuration = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Configuration");
        public static volatile com.sap.cloud.mobile.odata.EntityType custoBeneficio = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.CustoBeneficio");
        public static volatile com.sap.cloud.mobile.odata.EntityType custoVidaPneu = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.CustoVidaPneu");
        public static volatile com.sap.cloud.mobile.odata.EntityType custoVidaUtil = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.CustoVidaUtil");
        public static volatile com.sap.cloud.mobile.odata.EntityType destino = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Destino");
        public static volatile com.sap.cloud.mobile.odata.EntityType dimensaoPneu = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.DimensaoPneu");
        /**
         * Estepes precedes EstepesMobile here, while the set holder lists EstepesMobileSet first.
         * Each field is looked up independently by its own string, so the differing order changes
         * nothing.
         */
        public static volatile com.sap.cloud.mobile.odata.EntityType estepes = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Estepes");
        public static volatile com.sap.cloud.mobile.odata.EntityType estepesMobile = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.EstepesMobile");
        public static volatile com.sap.cloud.mobile.odata.EntityType estruturaPneu = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.EstruturaPneu");
        public static volatile com.sap.cloud.mobile.odata.EntityType fabricantePneu = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.FabricantePneu");
        /**
         * The type name is Fornecedores, plural, while its set is FornecedorSet, singular. Set and
         * type handles come from separate literal strings, so nothing in this class ties a set
         * field to its type field. Each must be edited on its own.
         */
        public static volatile com.sap.cloud.mobile.odata.EntityType fornecedores = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Fornecedores");
        public static volatile com.sap.cloud.mobile.odata.EntityType historicoMedPneu = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.HistoricoMedPneu");
        public static volatile com.sap.cloud.mobile.odata.EntityType historicoPneu = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.HistoricoPneu");
        public static volatile com.sap.cloud.mobile.odata.EntityType historicoServicoPneu = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.HistoricoServicoPneu");
        public static volatile com.sap.cloud.mobile.odata.EntityType hodometro = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Hodometro");
        public static volatile com.sap.cloud.mobile.odata.EntityType hodometroEstorno = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.HodometroEstorno");
        public static volatile com.sap.cloud.mobile.odata.EntityType infoPneu = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.InfoPneu");
        public static volatile com.sap.cloud.mobile.odata.EntityType infoVeiculo = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.InfoVeiculo");
        public static volatile com.sap.cloud.mobile.odata.EntityType login = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Login");
        public static volatile com.sap.cloud.mobile.odata.EntityType mapaPneus = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.MapaPneus");
        public static volatile com.sap.cloud.mobile.odata.EntityType motivo = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Motivo");
        public static volatile com.sap.cloud.mobile.odata.EntityType motivoDesalocacao = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.MotivoDesalocacao");
        public static volatile com.sap.cloud.mobile.odata.EntityType motivoRetiradaPneu = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.MotivoRetiradaPneu");
        /**
         * The type is OrderMaintenance, without the Collection suffix its set carries. This
         * confirms that type names are not derived from set names.
         */
        public static volatile com.sap.cloud.mobile.odata.EntityType orderMaintenance = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.OrderMaintenance");
        public static volatile com.sap.cloud.mobile.odata.EntityType orderType = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.OrderType");
        public static volatile com.sap.cloud.mobile.odata.EntityType pneus = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Pneus");
        public static volatile com.sap.cloud.mobile.odata.EntityType pneusDefinirStatus = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.PneusDefinirStatus");
        public static volatile com.sap.cloud.mobile.odata.EntityType pneusEnviar = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.PneusEnviar");
        public static volatile com.sap.cloud.mobile.odata.EntityType pneusEstoque = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.PneusEstoque");
        public static volatile com.sap.cloud.mobile.odata.EntityType pneusMovimentados = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.PneusMovimentados");
        public static volatile com.sap.cloud.mobile.odata.EntityType pneusReceber = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.PneusReceber");
        public static volatile com.sap.cloud.mobile.odata.EntityType projecaoDinamica = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.ProjecaoDinamica");
        public static volatile com.sap.cloud.mobile.odata.EntityType reforma = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Reforma");
        public static volatile com.sap.cloud.mobile.odata.EntityType regrasCentroManutencao = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.RegrasCentroManutencao");
        /**
         * return is a reserved word in Java, so the field takes a trailing underscore. The lookup
         * string keeps the plain name Return.
         */
        public static volatile com.sap.cloud.mobile.odata.EntityType return_ = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Return");
        public static volatile com.sap.cloud.mobile.odata.EntityType statusAvaliacao = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.StatusAvaliacao");
        public static volatile com.sap.cloud.mobile.odata.EntityType sucata = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.Sucata");
        public static volatile com.sap.cloud.mobile.odata.EntityType tipoRecapagem = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.TipoRecapagem");
        public static volatile com.sap.cloud.mobile.odata.EntityType tipoVeiculo = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.TipoVeiculo");
        public static volatile com.sap.cloud.mobile.odata.EntityType tipoVeiculoDimensao = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.TipoVeiculoDimensao");
        /**
         * Last of 48 type handles. As in EntitySets, a failure in any one lookup leaves every
         * field of this holder unusable, not only the one whose lookup failed.
         */
        public static volatile com.sap.cloud.mobile.odata.EntityType userCentroManutencao = PneusCalvotraMetadataParser.parsed.getEntityType("CALVOTRA.TM_MOBILE_V2_SRV.UserCentroManutencao");
    }

    static {
        // Runs after lock is initialized because it comes last in source order. If resolve()
        // throws, the outer class fails to initialize, and later reads of document or lock raise
        // NoClassDefFoundError. The nested holders can still initialize, since they depend only on
        // PneusCalvotraMetadataParser.
        document = resolve();
    }
}
