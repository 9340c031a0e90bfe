package com.sap.odata.offline.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.sap.cloud.mobile.odata.offline.OfflineODataException;
import com.sap.odata.offline.metadata.Column;
import com.sap.odata.offline.metadata.Mapper;
import com.sap.odata.offline.metadata.Metadata;
import com.sap.odata.offline.metadata.MetadataInfo;
import com.sap.odata.offline.metadata.MetadataParser;
import com.sap.odata.offline.metadata.ODataVersion;
import com.sap.odata.offline.sql.MetadataGenerator;
import com.sap.odata.offline.util.StoreVersion;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** The metadata-to-table mapping the offline provider runs for client-only metadata. */
public class ODataToDBTest {
    private static final String SERVICE_ROOT = "http://127.0.0.1/frota/";

    private static String document(String schemas) {
        return "<edmx:Edmx Version=\"1.0\" xmlns:edmx=\"http://schemas.microsoft.com/ado/2007/06/edmx\""
                + " xmlns:m=\"http://schemas.microsoft.com/ado/2007/08/dataservices/metadata\">"
                + "<edmx:DataServices m:DataServiceVersion=\"2.0\">" + schemas + "</edmx:DataServices></edmx:Edmx>";
    }

    /** A schema with the entity type Pneu; the entity container only where withContainer. */
    private static String schema(String namespace, boolean withContainer) {
        return "<Schema Namespace=\"" + namespace + "\" xmlns=\"http://schemas.microsoft.com/ado/2008/09/edm\">"
                + "<EntityType Name=\"Pneu\"><Key><PropertyRef Name=\"Id\"/></Key>"
                + "<Property Name=\"Id\" Type=\"Edm.String\" Nullable=\"false\" MaxLength=\"20\"/>"
                + "<Property Name=\"Sulco\" Type=\"Edm.Decimal\" Precision=\"5\" Scale=\"2\"/>"
                + "<Property Name=\"Pressao\" Type=\"Edm.Int32\"/></EntityType>"
                + (withContainer ? "<EntityContainer Name=\"FrotaService\" m:IsDefaultEntityContainer=\"true\">"
                + "<EntitySet Name=\"PneuSet\" EntityType=\"" + namespace + ".Pneu\"/></EntityContainer>" : "")
                + "</Schema>";
    }

    /** Parses and converts the document as OfflineODataProvider.updateClientOnlySchema does, with readable names. */
    private static MetadataInfo convert(String text) throws OfflineODataException {
        MetadataInfo info = new MetadataInfo();
        info.csdlDoc = MetadataParser.parseMetadata(SERVICE_ROOT, text);
        info.metadata = new Metadata();
        info.mapper = new Mapper();
        info.odataVersion = ODataVersion.V2;
        info.bootstrap = true;
        info.initialize();
        NameGeneratorFactory.init(true);
        ODataToDB.convertODataToDB(info, NameGeneratorFactory.createNameGenerator(), StoreVersion.MAX_STORE_VERSION);
        return info;
    }

    private static List<String> names(Iterator<Column> columns) {
        List<String> names = new ArrayList<>();
        columns.forEachRemaining(column -> names.add(column.getName()));
        return names;
    }

    @Test
    public void entityTypeBecomesTableWithColumnsAndKeys() throws Exception {
        MetadataInfo info = convert(document(schema("Frota", true)));

        assertNotNull(info.metadata.getTable("Pneu"));
        assertEquals(List.of("Id"),
                names(info.mapper.getEntityTypeMapper(info.csdlDoc.getEntityType("Frota.Pneu")).getKeyColumns()));
        String ddl = String.join("\n", MetadataGenerator.generateCreateMetadataSQLs(info));
        for (String part : List.of("CREATE TABLE if not exists \"Pneu\"",
                "\"Id\"\tVARCHAR(60) NULL", "\"Pressao\"\tINTEGER NULL", "\"Sulco\"\tDECIMAL(7, 2) NULL",
                "PRIMARY KEY( \"lodata_sys_entity_id\", \"lodata_sys_copy\", \"lodata_sys_row_num\" )",
                "ON \"Pneu\" ( \"Id\", \"lodata_sys_entity_set\" )")) {
            assertTrue(ddl, ddl.contains(part));
        }
    }

    @Test
    public void malformedMetadataIsRejected() {
        try {
            MetadataParser.parseMetadata(SERVICE_ROOT, document("<Schema Namespace=\"Frota\"><EntityType"));
            fail("parsed a malformed document");
        } catch (OfflineODataException expected) {
            // the parser's failure comes back as the provider's checked exception
        }
    }

    @Test
    public void twoEntityTypesOnOneTableNameAreRejected() throws Exception {
        String text = document(schema("Frota", true) + schema("Estoque", false));
        assertEquals(2, MetadataParser.parseMetadata(SERVICE_ROOT, text).getEntityTypes().size());
        try {
            convert(text);
            fail("converted two entity types into one table");
        } catch (OfflineODataException expected) {
            // both types are named Pneu, and readable names give both the table name Pneu
        }
    }
}
