package com.sap.cloud.mobile.odata;

import static org.junit.Assert.assertEquals;

import com.sap.cloud.mobile.odata.csdl.CsdlDocument;
import com.sap.cloud.mobile.odata.csdl.CsdlParser;

import org.junit.Test;

public class DataQueryUrlTest {
    static final String V2 = "<?xml version=\"1.0\" encoding=\"utf-8\"?>"
            + "<edmx:Edmx Version=\"1.0\" xmlns:edmx=\"http://schemas.microsoft.com/ado/2007/06/edmx\""
            + " xmlns:m=\"http://schemas.microsoft.com/ado/2007/08/dataservices/metadata\">"
            + "<edmx:DataServices m:DataServiceVersion=\"2.0\">"
            + "<Schema Namespace=\"FROTA_SRV\" xmlns=\"http://schemas.microsoft.com/ado/2008/09/edm\">"
            + "<EntityType Name=\"Configuration\"><Key><PropertyRef Name=\"Id\"/></Key>"
            + "<Property Name=\"Id\" Type=\"Edm.String\" Nullable=\"false\"/>"
            + "<Property Name=\"Mail\" Type=\"Edm.String\"/>"
            + "<Property Name=\"Value\" Type=\"Edm.String\"/>"
            + "<Property Name=\"Seq\" Type=\"Edm.Int32\"/>"
            + "</EntityType>"
            + "<EntityContainer Name=\"FROTA_SRV_Entities\" m:IsDefaultEntityContainer=\"true\">"
            + "<EntitySet Name=\"ConfigurationSet\" EntityType=\"FROTA_SRV.Configuration\"/>"
            + "</EntityContainer></Schema></edmx:DataServices></edmx:Edmx>";

    @Test
    public void filterIsFormedIntoTheQueryUrl() {
        CsdlDocument doc = new CsdlParser().parse(V2, "frota.xml");
        EntitySet set = doc.getEntitySet("ConfigurationSet");
        Property mail = set.getEntityType().getProperty("Mail");
        DataQuery query = new DataQuery().from(set).filter(mail.equal("ana@frota.com")).top(5);
        String url = QueryFormatter.format(query, new DataContext(doc));
        assertEquals("ConfigurationSet?$filter=(Mail%20eq%20'ana%40frota.com')&$top=5", url);
    }
}
