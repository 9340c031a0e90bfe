package com.calvotra.sap.proxys;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.calvotra.sap.proxys.internal.PneusCalvotraMetadataParser;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.PropertyList;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.StringValue;

import org.junit.Test;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public class PneusCalvotraMetadataTest {

    /** The sets that ConfigsAndModels.setupOfflineOData adds as defining queries, with the proxy's key. */
    private static Map<String, EntityKey> definingQuerySets() {
        Map<String, EntityKey> sets = new LinkedHashMap<>();
        sets.put("InfoVeiculoSet", InfoVeiculo.key("1"));
        sets.put("MapaPneusSet", MapaPneus.key("1"));
        sets.put("PneusSet", Pneus.key("1"));
        sets.put("EstepesSet", Estepes.key("1"));
        sets.put("PneusEstoqueSet", PneusEstoque.key("1"));
        sets.put("EstepesMobileSet", EstepesMobile.key("1"));
        sets.put("ConfigurationSet", Configuration.key("1"));
        sets.put("FabricantePneuSet", FabricantePneu.key("1"));
        sets.put("DimensaoPneuSet", DimensaoPneu.key("1"));
        sets.put("AplicacaoPneuSet", AplicacaoPneu.key("1"));
        sets.put("EstruturaPneuSet", EstruturaPneu.key("1"));
        sets.put("TipoRecapagemSet", TipoRecapagem.key("1"));
        sets.put("TipoVeiculoSet", TipoVeiculo.key("1"));
        sets.put("PneusEnviarSet", PneusEnviar.key("1"));
        sets.put("PneusDefinirStatusSet", PneusDefinirStatus.key("1"));
        sets.put("PneusReceberSet", PneusReceber.key("1"));
        sets.put("FornecedorSet", Fornecedores.key("1"));
        sets.put("CausaSet", Causa.key("1"));
        sets.put("DestinoSet", Destino.key("1"));
        sets.put("CentroManutencaoSet", CentroManutencao.key("1"));
        sets.put("UserCentroManutencaoSet", UserCentroManutencao.key("1", "2"));
        sets.put("OrderTypeSet", OrderType.key("1"));
        sets.put("MotivoRetiradaPneuSet", MotivoRetiradaPneu.key("1"));
        sets.put("TipoVeiculoDimensaoSet", TipoVeiculoDimensao.key("1", "2"));
        sets.put("BandaRodagemSet", BandaRodagem.key("1"));
        sets.put("RegrasCentroManutencaoSet", RegrasCentroManutencao.key("1", "2"));
        return sets;
    }

    @Test
    public void metadataHoldsTheDefiningQuerySetsKeyedAsTheProxies() {
        for (Map.Entry<String, EntityKey> entry : definingQuerySets().entrySet()) {
            EntitySet set = PneusCalvotraMetadataParser.parsed.getEntitySet(entry.getKey());
            PropertyList keys = set.getEntityType().getKeyProperties();
            StringList proxyKey = entry.getValue().getMap().keys();
            Set<String> expected = new TreeSet<>();
            for (int i = 0; i < proxyKey.length(); i++) {
                expected.add(proxyKey.get(i));
            }
            Set<String> actual = new TreeSet<>();
            for (int i = 0; i < keys.length(); i++) {
                actual.add(keys.get(i).getName());
            }
            assertEquals(entry.getKey(), expected, actual);
        }
        // The defining queries filter these sets by Mail, and UserCentroManutencaoSet by Username.
        for (String name : new String[]{"InfoVeiculoSet", "MapaPneusSet", "PneusSet", "EstepesSet",
                "PneusEstoqueSet", "EstepesMobileSet", "ConfigurationSet", "CentroManutencaoSet"}) {
            assertNotNull(name, PneusCalvotraMetadataParser.parsed.getEntitySet(name).getEntityType().getProperty("Mail"));
        }
        assertNotNull(PneusCalvotraMetadataParser.parsed.getEntitySet("UserCentroManutencaoSet").getEntityType().getProperty("Username"));
    }

    @Test
    public void proxyEntityCarriesKeyAndPropertiesIntoItsEntityValue() {
        InfoVeiculo veiculo = new InfoVeiculo();
        veiculo.setEqunr("10000042");
        veiculo.setMail("mecanico@example.com");
        veiculo.setQtdeEstepe(2);
        EntityType type = veiculo.getEntityType();
        assertEquals(PneusCalvotraMetadata.EntityTypes.infoVeiculo, type);
        assertEquals(InfoVeiculo.key("10000042").toString(), veiculo.getEntityKey().toString());
        assertEquals("mecanico@example.com", StringValue.toNullable(veiculo.getOptionalValue(type.getProperty("Mail"))));
        assertEquals(Integer.valueOf(2), veiculo.getQtdeEstepe());
    }
}
