/*
 * Builds the lookup that lets the OData runtime turn each entity type of this service's metadata
 * into a new Java object. registerAll pairs all 48 entity types in
 * PneusCalvotraMetadata.EntityTypes with one nested ObjectFactory subclass, then calls the static
 * resolver. Each factory's create builds a fresh instance of one proxy class, always passing false
 * to its constructor. Registration has to finish before the resolver runs, and registerAll has to
 * run before the runtime builds any of these entities. To add an entity type, add its import, a
 * nested factory class and a registration line here.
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
import com.sap.cloud.mobile.odata.core.ObjectFactory;

/**
 * Static factory class to register all entity and complex type
 * factories with the OData run-time library.
 */
public abstract class PneusCalvotraFactory
{
    /**
     * Register an entity or complex type factory for each type in
     * the associated data model.
     */
    public static void registerAll(){
        // Each of the 48 registrations below pairs a metadata entity type, keyed by a static
        // field, with a new factory instance. They are listed alphabetically by type name, in the
        // same order as the factory classes further down, so a missing or duplicated type is easy
        // to spot. The pairing is made by hand, and nothing but these lines ties a metadata field
        // to the class its factory builds.
        PneusCalvotraMetadata.EntityTypes.afericoes.registerFactory(new CreateAfericoes());
        PneusCalvotraMetadata.EntityTypes.aplicacaoPneu.registerFactory(new CreateAplicacaoPneu());
        PneusCalvotraMetadata.EntityTypes.bandaRodagem.registerFactory(new CreateBandaRodagem());
        PneusCalvotraMetadata.EntityTypes.cadastroPneu.registerFactory(new CreateCadastroPneu());
        PneusCalvotraMetadata.EntityTypes.calibragens.registerFactory(new CreateCalibragens());
        PneusCalvotraMetadata.EntityTypes.causa.registerFactory(new CreateCausa());
        PneusCalvotraMetadata.EntityTypes.centroManutencao.registerFactory(new CreateCentroManutencao());
        // configuration is an entity type of the service model like the others, not a setting of
        // this factory, and it gets its own factory like every other type.
        PneusCalvotraMetadata.EntityTypes.configuration.registerFactory(new CreateConfiguration());
        PneusCalvotraMetadata.EntityTypes.custoBeneficio.registerFactory(new CreateCustoBeneficio());
        PneusCalvotraMetadata.EntityTypes.custoVidaPneu.registerFactory(new CreateCustoVidaPneu());
        PneusCalvotraMetadata.EntityTypes.custoVidaUtil.registerFactory(new CreateCustoVidaUtil());
        PneusCalvotraMetadata.EntityTypes.destino.registerFactory(new CreateDestino());
        PneusCalvotraMetadata.EntityTypes.dimensaoPneu.registerFactory(new CreateDimensaoPneu());
        // estepes and estepesMobile are separate entity types with separate factories, so objects
        // of one are never built through the other's registration.
        PneusCalvotraMetadata.EntityTypes.estepes.registerFactory(new CreateEstepes());
        PneusCalvotraMetadata.EntityTypes.estepesMobile.registerFactory(new CreateEstepesMobile());
        PneusCalvotraMetadata.EntityTypes.estruturaPneu.registerFactory(new CreateEstruturaPneu());
        PneusCalvotraMetadata.EntityTypes.fabricantePneu.registerFactory(new CreateFabricantePneu());
        PneusCalvotraMetadata.EntityTypes.fornecedores.registerFactory(new CreateFornecedores());
        PneusCalvotraMetadata.EntityTypes.historicoMedPneu.registerFactory(new CreateHistoricoMedPneu());
        PneusCalvotraMetadata.EntityTypes.historicoPneu.registerFactory(new CreateHistoricoPneu());
        PneusCalvotraMetadata.EntityTypes.historicoServicoPneu.registerFactory(new CreateHistoricoServicoPneu());
        // hodometro and hodometroEstorno are registered independently, and each factory builds
        // only its own class.
        PneusCalvotraMetadata.EntityTypes.hodometro.registerFactory(new CreateHodometro());
        PneusCalvotraMetadata.EntityTypes.hodometroEstorno.registerFactory(new CreateHodometroEstorno());
        PneusCalvotraMetadata.EntityTypes.infoPneu.registerFactory(new CreateInfoPneu());
        PneusCalvotraMetadata.EntityTypes.infoVeiculo.registerFactory(new CreateInfoVeiculo());
        PneusCalvotraMetadata.EntityTypes.login.registerFactory(new CreateLogin());
        PneusCalvotraMetadata.EntityTypes.mapaPneus.registerFactory(new CreateMapaPneus());
        PneusCalvotraMetadata.EntityTypes.motivo.registerFactory(new CreateMotivo());
        PneusCalvotraMetadata.EntityTypes.motivoDesalocacao.registerFactory(new CreateMotivoDesalocacao());
        PneusCalvotraMetadata.EntityTypes.motivoRetiradaPneu.registerFactory(new CreateMotivoRetiradaPneu());
        PneusCalvotraMetadata.EntityTypes.orderMaintenance.registerFactory(new CreateOrderMaintenance());
        PneusCalvotraMetadata.EntityTypes.orderType.registerFactory(new CreateOrderType());
        PneusCalvotraMetadata.EntityTypes.pneus.registerFactory(new CreatePneus());
        PneusCalvotraMetadata.EntityTypes.pneusDefinirStatus.registerFactory(new CreatePneusDefinirStatus());
        PneusCalvotraMetadata.EntityTypes.pneusEnviar.registerFactory(new CreatePneusEnviar());
        PneusCalvotraMetadata.EntityTypes.pneusEstoque.registerFactory(new CreatePneusEstoque());
        PneusCalvotraMetadata.EntityTypes.pneusMovimentados.registerFactory(new CreatePneusMovimentados());
        PneusCalvotraMetadata.EntityTypes.pneusReceber.registerFactory(new CreatePneusReceber());
        PneusCalvotraMetadata.EntityTypes.projecaoDinamica.registerFactory(new CreateProjecaoDinamica());
        PneusCalvotraMetadata.EntityTypes.reforma.registerFactory(new CreateReforma());
        PneusCalvotraMetadata.EntityTypes.regrasCentroManutencao.registerFactory(new CreateRegrasCentroManutencao());
        // The metadata field is return_ with a trailing underscore because return is a Java
        // keyword and cannot name a field. The factory and proxy class keep the name Return.
        PneusCalvotraMetadata.EntityTypes.return_.registerFactory(new CreateReturn());
        PneusCalvotraMetadata.EntityTypes.statusAvaliacao.registerFactory(new CreateStatusAvaliacao());
        PneusCalvotraMetadata.EntityTypes.sucata.registerFactory(new CreateSucata());
        PneusCalvotraMetadata.EntityTypes.tipoRecapagem.registerFactory(new CreateTipoRecapagem());
        PneusCalvotraMetadata.EntityTypes.tipoVeiculo.registerFactory(new CreateTipoVeiculo());
        PneusCalvotraMetadata.EntityTypes.tipoVeiculoDimensao.registerFactory(new CreateTipoVeiculoDimensao());
        // This is the last registration. The resolve call after it runs only once all 48 factories
        // are in place, so any lookup of a factory made while resolving links between types can
        // succeed for every type listed here.
        PneusCalvotraMetadata.EntityTypes.userCentroManutencao.registerFactory(new CreateUserCentroManutencao());

        // Resolve the static links between the entity types.
        PneusCalvotraStaticResolver.resolve();
    }

    /**
     * Each factory class has no fields and only the implicit public no-argument constructor, which
     * registerAll calls. An instance therefore holds no state, and one registered instance can
     * serve any number of create calls.
     */
    public static class CreateAfericoes extends ObjectFactory
    {
        /**
         * Each call returns a new, distinct Afericoes. Nothing is cached, so two calls never share
         * an object. The declared return type is Object, so the compiler does not check that the
         * class built here matches the entity type this factory was registered for. Only the
         * pairing in registerAll keeps them consistent.
         */
        public Object create() { return new Afericoes(false); }
    }

    /**
     * The factories are public static nested classes so they can be instantiated without an
     * enclosing PneusCalvotraFactory. The outer class is abstract and never instantiated itself.
     */
    public static class CreateAplicacaoPneu extends ObjectFactory
    {
        /**
         * As with every factory here, the constructor argument is the literal false, never a value
         * passed in by the caller. Every AplicacaoPneu made through the runtime is therefore built
         * the same way.
         */
        public Object create() { return new AplicacaoPneu(false); }
    }

    public static class CreateBandaRodagem extends ObjectFactory
    {
        public Object create() { return new BandaRodagem(false); }
    }

    public static class CreateCadastroPneu extends ObjectFactory
    {
        public Object create() { return new CadastroPneu(false); }
    }

    public static class CreateCalibragens extends ObjectFactory
    {
        public Object create() { return new Calibragens(false); }
    }

    public static class CreateCausa extends ObjectFactory
    {
        public Object create() { return new Causa(false); }
    }

    public static class CreateCentroManutencao extends ObjectFactory
    {
        public Object create() { return new CentroManutencao(false); }
    }

    public static class CreateConfiguration extends ObjectFactory
    {
        public Object create() { return new Configuration(false); }
    }

    public static class CreateCustoBeneficio extends ObjectFactory
    {
        public Object create() { return new CustoBeneficio(false); }
    }

    public static class CreateCustoVidaPneu extends ObjectFactory
    {
        public Object create() { return new CustoVidaPneu(false); }
    }

    public static class CreateCustoVidaUtil extends ObjectFactory
    {
        public Object create() { return new CustoVidaUtil(false); }
    }

    public static class CreateDestino extends ObjectFactory
    {
        public Object create() { return new Destino(false); }
    }

    public static class CreateDimensaoPneu extends ObjectFactory
    {
        public Object create() { return new DimensaoPneu(false); }
    }

    public static class CreateEstepes extends ObjectFactory
    {
        public Object create() { return new Estepes(false); }
    }

    /**
     * EstepesMobile gets its own proxy class rather than reusing Estepes, so changing one class
     * does not affect objects created for the other type.
     */
    public static class CreateEstepesMobile extends ObjectFactory
    {
        public Object create() { return new EstepesMobile(false); }
    }

    public static class CreateEstruturaPneu extends ObjectFactory
    {
        public Object create() { return new EstruturaPneu(false); }
    }

    public static class CreateFabricantePneu extends ObjectFactory
    {
        public Object create() { return new FabricantePneu(false); }
    }

    public static class CreateFornecedores extends ObjectFactory
    {
        public Object create() { return new Fornecedores(false); }
    }

    public static class CreateHistoricoMedPneu extends ObjectFactory
    {
        public Object create() { return new HistoricoMedPneu(false); }
    }

    public static class CreateHistoricoPneu extends ObjectFactory
    {
        public Object create() { return new HistoricoPneu(false); }
    }

    public static class CreateHistoricoServicoPneu extends ObjectFactory
    {
        public Object create() { return new HistoricoServicoPneu(false); }
    }

    public static class CreateHodometro extends ObjectFactory
    {
        public Object create() { return new Hodometro(false); }
    }

    /**
     * Like every create method in this class, this one takes no input and has no branch. It cannot
     * see which data will fill the object, and it returns an empty instance for the runtime to
     * populate.
     */
    public static class CreateHodometroEstorno extends ObjectFactory
    {
        public Object create() { return new HodometroEstorno(false); }
    }

    public static class CreateInfoPneu extends ObjectFactory
    {
        public Object create() { return new InfoPneu(false); }
    }

    public static class CreateInfoVeiculo extends ObjectFactory
    {
        public Object create() { return new InfoVeiculo(false); }
    }

    public static class CreateLogin extends ObjectFactory
    {
        public Object create() { return new Login(false); }
    }

    public static class CreateMapaPneus extends ObjectFactory
    {
        public Object create() { return new MapaPneus(false); }
    }

    public static class CreateMotivo extends ObjectFactory
    {
        public Object create() { return new Motivo(false); }
    }

    public static class CreateMotivoDesalocacao extends ObjectFactory
    {
        public Object create() { return new MotivoDesalocacao(false); }
    }

    public static class CreateMotivoRetiradaPneu extends ObjectFactory
    {
        public Object create() { return new MotivoRetiradaPneu(false); }
    }

    public static class CreateOrderMaintenance extends ObjectFactory
    {
        public Object create() { return new OrderMaintenance(false); }
    }

    public static class CreateOrderType extends ObjectFactory
    {
        /**
         * OrderType and OrderMaintenance are separate types. Each factory is registered under its
         * own metadata field, so renaming either class means updating its import, this class and
         * its registerAll line together.
         */
        public Object create() { return new OrderType(false); }
    }

    public static class CreatePneus extends ObjectFactory
    {
        public Object create() { return new Pneus(false); }
    }

    public static class CreatePneusDefinirStatus extends ObjectFactory
    {
        public Object create() { return new PneusDefinirStatus(false); }
    }

    public static class CreatePneusEnviar extends ObjectFactory
    {
        public Object create() { return new PneusEnviar(false); }
    }

    public static class CreatePneusEstoque extends ObjectFactory
    {
        public Object create() { return new PneusEstoque(false); }
    }

    public static class CreatePneusMovimentados extends ObjectFactory
    {
        public Object create() { return new PneusMovimentados(false); }
    }

    public static class CreatePneusReceber extends ObjectFactory
    {
        public Object create() { return new PneusReceber(false); }
    }

    public static class CreateProjecaoDinamica extends ObjectFactory
    {
        public Object create() { return new ProjecaoDinamica(false); }
    }

    public static class CreateReforma extends ObjectFactory
    {
        public Object create() { return new Reforma(false); }
    }

    public static class CreateRegrasCentroManutencao extends ObjectFactory
    {
        public Object create() { return new RegrasCentroManutencao(false); }
    }

    /**
     * The factory is named CreateReturn after the class Return, not after the metadata field
     * return_ that registerAll pairs it with.
     */
    public static class CreateReturn extends ObjectFactory
    {
        /**
         * Return here is the imported proxy class from com.calvotra.sap.proxys, which is a
         * different thing from the return keyword that begins the statement.
         */
        public Object create() { return new Return(false); }
    }

    public static class CreateStatusAvaliacao extends ObjectFactory
    {
        public Object create() { return new StatusAvaliacao(false); }
    }

    public static class CreateSucata extends ObjectFactory
    {
        public Object create() { return new Sucata(false); }
    }

    public static class CreateTipoRecapagem extends ObjectFactory
    {
        public Object create() { return new TipoRecapagem(false); }
    }

    public static class CreateTipoVeiculo extends ObjectFactory
    {
        public Object create() { return new TipoVeiculo(false); }
    }

    public static class CreateTipoVeiculoDimensao extends ObjectFactory
    {
        public Object create() { return new TipoVeiculoDimensao(false); }
    }

    /**
     * CreateUserCentroManutencao is the last factory, matching the last registration line in
     * registerAll. A new type added after it alphabetically needs both entries.
     */
    public static class CreateUserCentroManutencao extends ObjectFactory
    {
        /**
         * This builds a UserCentroManutencao in the same way as every other factory: a new object
         * on every call, with the constructor argument fixed at false.
         */
        public Object create() { return new UserCentroManutencao(false); }
    }
}
