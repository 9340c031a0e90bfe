package com.sap.cloud.mobile.odata.json;

import static org.junit.Assert.assertEquals;

import com.sap.cloud.mobile.odata.DataContext;
import com.sap.cloud.mobile.odata.DataType;
import com.sap.cloud.mobile.odata.DataVersion;
import com.sap.cloud.mobile.odata.EntitySet;
import com.sap.cloud.mobile.odata.EntityType;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.csdl.CsdlParser;

import org.junit.Test;

public class JsonEntitySetTest {
    private static final String V2 = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<edmx:Edmx Version=\"1.0\" xmlns:edmx=\"http://schemas.microsoft.com/ado/2007/06/edmx\""
            + " xmlns:m=\"http://schemas.microsoft.com/ado/2007/08/dataservices/metadata\">"
            + "<edmx:DataServices m:DataServiceVersion=\"2.0\">"
            + "<Schema Namespace=\"FROTA_SRV\" xmlns=\"http://schemas.microsoft.com/ado/2008/09/edm\">"
            + "<EntityType Name=\"Configuration\"><Key><PropertyRef Name=\"Id\"/></Key>"
            + "<Property Name=\"Id\" Type=\"Edm.String\" Nullable=\"false\"/>"
            + "<Property Name=\"Value\" Type=\"Edm.String\"/>"
            + "<Property Name=\"Seq\" Type=\"Edm.Int32\"/>"
            + "</EntityType>"
            + "<EntityContainer Name=\"FROTA_SRV_Entities\" m:IsDefaultEntityContainer=\"true\">"
            + "<EntitySet Name=\"ConfigurationSet\" EntityType=\"FROTA_SRV.Configuration\"/>"
            + "</EntityContainer></Schema></edmx:DataServices></edmx:Edmx>";

    @Test
    public void entitySetJsonIsParsedIntoEntityValues() {
        CsdlDocument doc = new CsdlParser().parse(V2, "frota.xml");
        EntitySet set = doc.getEntitySet("ConfigurationSet");
        EntityType type = set.getEntityType();
        String json = "{\"d\":{\"results\":["
                + "{\"__metadata\":{\"type\":\"FROTA_SRV.Configuration\"},\"Id\":\"PM_PNEU_EQTYP_PNEU\",\"Value\":\"P\",\"Seq\":1},"
                + "{\"__metadata\":{\"type\":\"FROTA_SRV.Configuration\"},\"Id\":\"PM_MOBILE_RECEB_BANDA_RODAGEM\",\"Value\":\"X\",\"Seq\":2}"
                + "]}}";
        DataContext context = new DataContext(doc).withExpected(set).withVersion(DataVersion.ODATA_V2);
        EntityValueList list = (EntityValueList) JsonValue.parseDocument(JsonElement.parse(json), DataType.listOf(type), context);
        assertEquals(2, list.length());
        assertEquals("PM_MOBILE_RECEB_BANDA_RODAGEM", type.getProperty("Id").getString(list.get(1)));
        assertEquals("X", type.getProperty("Value").getString(list.get(1)));
        assertEquals(1, type.getProperty("Seq").getInt(list.get(0)));
        assertEquals(set, list.get(0).getEntitySet());
    }
}
