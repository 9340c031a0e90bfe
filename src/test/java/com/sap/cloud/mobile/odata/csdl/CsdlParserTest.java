package com.sap.cloud.mobile.odata.csdl;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.cloud.mobile.odata.DataType;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringValue;

import org.junit.Test;

public class CsdlParserTest {
    private static final String V2 = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<edmx:Edmx Version=\"1.0\" xmlns:edmx=\"http://schemas.microsoft.com/ado/2007/06/edmx\""
            + " xmlns:m=\"http://schemas.microsoft.com/ado/2007/08/dataservices/metadata\""
            + " xmlns:sap=\"http://www.sap.com/Protocols/SAPData\">"
            + "<edmx:DataServices m:DataServiceVersion=\"2.0\">"
            + "<Schema Namespace=\"FROTA_SRV\" xml:lang=\"pt\" xmlns=\"http://schemas.microsoft.com/ado/2008/09/edm\">"
            + "<EntityType Name=\"Veiculo\"><Key><PropertyRef Name=\"Equnr\"/></Key>"
            + "<Property Name=\"Equnr\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"18\" sap:label=\"Equipamento\"/>"
            + "<Property Name=\"Km\" Type=\"Edm.Decimal\" Precision=\"13\" Scale=\"3\"/>"
            + "<Property Name=\"Eixos\" Type=\"Edm.Decimal\" Precision=\"10\" Scale=\"0\"/>"
            + "<NavigationProperty Name=\"Pneus\" Relationship=\"FROTA_SRV.VeiculoPneus\" FromRole=\"FromVeiculo\" ToRole=\"ToPneu\"/>"
            + "</EntityType>"
            + "<EntityType Name=\"Pneu\"><Key><PropertyRef Name=\"Equnr\"/><PropertyRef Name=\"Posicao\"/></Key>"
            + "<Property Name=\"Equnr\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"18\"/>"
            + "<Property Name=\"Posicao\" Type=\"Edm.Byte\" Nullable=\"false\"/>"
            + "<Property Name=\"Data\" Type=\"Edm.DateTime\"/>"
            + "<NavigationProperty Name=\"Veiculo\" Relationship=\"FROTA_SRV.VeiculoPneus\" FromRole=\"ToPneu\" ToRole=\"FromVeiculo\"/>"
            + "</EntityType>"
            + "<Association Name=\"VeiculoPneus\"><End Type=\"FROTA_SRV.Veiculo\" Multiplicity=\"1\" Role=\"FromVeiculo\"/>"
            + "<End Type=\"FROTA_SRV.Pneu\" Multiplicity=\"*\" Role=\"ToPneu\"/>"
            + "<ReferentialConstraint><Principal Role=\"FromVeiculo\"><PropertyRef Name=\"Equnr\"/></Principal>"
            + "<Dependent Role=\"ToPneu\"><PropertyRef Name=\"Equnr\"/></Dependent></ReferentialConstraint></Association>"
            + "<EntityContainer Name=\"FROTA_SRV_Entities\" m:IsDefaultEntityContainer=\"true\">"
            + "<EntitySet Name=\"VeiculoSet\" EntityType=\"FROTA_SRV.Veiculo\"/>"
            + "<EntitySet Name=\"PneuSet\" EntityType=\"FROTA_SRV.Pneu\"/>"
            + "<AssociationSet Name=\"VeiculoPneusSet\" Association=\"FROTA_SRV.VeiculoPneus\">"
            + "<End EntitySet=\"VeiculoSet\" Role=\"FromVeiculo\"/><End EntitySet=\"PneuSet\" Role=\"ToPneu\"/></AssociationSet>"
            + "<FunctionImport Name=\"Enviar\" ReturnType=\"FROTA_SRV.Pneu\" EntitySet=\"PneuSet\" m:HttpMethod=\"POST\">"
            + "<Parameter Name=\"Equnr\" Type=\"Edm.String\" Mode=\"In\"/></FunctionImport>"
            + "</EntityContainer></Schema></edmx:DataServices></edmx:Edmx>";

    @Test
    public void parsesAnODataV2Document() {
        CsdlDocument doc = new CsdlParser().parse(V2, "frota.xml");
        EntitySet veiculos = doc.getEntitySet("VeiculoSet");
        EntityType veiculo = doc.getEntityType("FROTA_SRV.Veiculo");
        assertSame(veiculo, veiculos.getEntityType());
        assertEquals("VeiculoSet", veiculos.getResourcePath());
        assertEquals(200, doc.getVersionCode());

        Property equnr = veiculo.getProperty("Equnr");
        assertTrue(equnr.isKey());
        assertFalse(equnr.isNullable());
        assertEquals(18, equnr.getMaxLength());
        assertEquals("Equipamento", StringValue.unwrap(equnr.getAnnotations().get("sap:label").getValue()));
        Property km = veiculo.getProperty("Km");
        assertEquals(DataType.DECIMAL, km.getType().getCode());
        assertEquals(13, km.getPrecision());
        assertEquals(3, km.getScale());
        assertEquals(DataType.INTEGER, veiculo.getProperty("Eixos").getType().getCode());

        EntityType pneu = doc.getEntityType("FROTA_SRV.Pneu");
        assertEquals(2, pneu.getKeyProperties().length());
        assertEquals("Posicao", pneu.getKeyProperties().get(1).getName());
        assertEquals(DataType.UNSIGNED_BYTE, pneu.getProperty("Posicao").getType().getCode());
        assertEquals(DataType.LOCAL_DATE_TIME, pneu.getProperty("Data").getType().getCode());

        Property pneus = veiculo.getProperty("Pneus");
        assertTrue(pneus.isNavigation());
        assertTrue(pneus.getType().isEntityList());
        assertSame(pneu, pneus.getItemEntityType());
        assertEquals("Veiculo", pneus.getPartnerPath());
        assertSame(veiculo, pneu.getProperty("Veiculo").getEntityType());
        assertEquals("Equnr", pneu.getProperty("Veiculo").getReferentialConstraints().get("Equnr"));
        assertSame(doc.getEntitySet("PneuSet"), veiculos.getBinding("Pneus"));
        assertSame(veiculos, doc.getEntitySet("PneuSet").getBinding("Veiculo"));

        assertSame(doc.getEntitySet("PneuSet"), doc.getDataMethod("Enviar").getEntitySet());
        assertEquals("POST", doc.getDataMethod("Enviar").getHttpMethod());
        assertEquals("Equnr", doc.getDataMethod("Enviar").getParameters().get(0).getName());
    }

    @Test
    public void reportsAMalformedDocumentAsCsdlException() {
        String[] bad = {
            V2.substring(0, V2.length() - 20),
            V2.replace("Type=\"Edm.Decimal\"", "Type=\"FROTA_SRV.Nada\""),
            V2.replace("<PropertyRef Name=\"Posicao\"/>", "<PropertyRef Name=\"Lado\"/>"),
        };
        for (String text : bad) {
            try {
                new CsdlParser().parse(text, "frota.xml");
                fail("parsed: " + text);
            } catch (CsdlException expected) {
                assertTrue(expected.getMessage(), expected.getMessage().startsWith("frota.xml"));
            }
        }
    }
}
