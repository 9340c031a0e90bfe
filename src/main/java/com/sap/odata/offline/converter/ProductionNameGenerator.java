package com.sap.odata.offline.converter;

import android.util.Base64;

import com.sap.odata.offline.util.ByteBuffer;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Implementation of INameGenerator interface to generate entity set (et al.) names.
 * Names start with the BASE64 (NO_WRAP) encoded SHA-1 hash of the OpenStore name, followed by
 * the remaining name components, separated by underscores. Index names carry an additional prefix.
 * <p>
 * Names longer than 128 bytes are cut at the end, on a complete UTF-8 character.
 */
public class ProductionNameGenerator implements INameGenerator {
    /**
     * Limit in UTF-8 bytes, not characters; getName truncates anything longer.
     */
    private static final int MAX_NAME_BYTE_LENGTH = 128;

    private static final String HASH_ALGORITHM = "SHA-1";

    private static final String INDEX_PREFIX = "LODATA_SYS_IDX_";
    private static final byte[] INDEX_PREFIX_BYTES = INDEX_PREFIX.getBytes(StandardCharsets.UTF_8);
    private static final byte[] UNDERSCORE_BYTES = "_".getBytes(StandardCharsets.UTF_8);

    private static final String CUSTOM_INDEX_PREFIX = "IDX_";
    private static final byte[] CUSTOM_INDEX_PREFIX_BYTES = CUSTOM_INDEX_PREFIX.getBytes(StandardCharsets.UTF_8);

    /**
     * Both fields are reused on every call without locking, so one instance is not safe for
     * concurrent use.
     */
    private MessageDigest md;
    private ByteBuffer byteBuf;

    {
        try {
            byteBuf = new ByteBuffer(MAX_NAME_BYTE_LENGTH);
            md = MessageDigest.getInstance(HASH_ALGORITHM);
        } catch (NoSuchAlgorithmException e) {
            // This should never be the case, as SHA-1 is guaranteed to be available
        }
    }

    /**
     * Generate tableName according to
     * {@link ProductionNameGenerator}
     * @param osName OpenStore name.
     * @param defName definition name.
     * @param entitySetName entity set name for which the table is to be named.
     * @return name for table corresponding to this entitySet.
     */
    public String getTableName(String osName, String defName, String entitySetName) {
        byteBuf.reset();
        md.reset();

        // hash of ... serviceName
        md.update(osName.getBytes(StandardCharsets.UTF_8));
        // A SHA-1 digest is 20 bytes, so its NO_WRAP Base64 form is always 28 bytes ending in '=',
        // giving a fixed-length prefix.
        byteBuf.append(Base64.encode(md.digest(), Base64.NO_WRAP));

        byteBuf.append(UNDERSCORE_BYTES);

        // ... entitySetName
        byteBuf.append(entitySetName.getBytes(StandardCharsets.UTF_8));

        byteBuf.append(UNDERSCORE_BYTES);

        // ... and namespace and entityContainer
        byteBuf.append(defName.getBytes(StandardCharsets.UTF_8));

        // Joined as hash_entitySet_def, in that order; swapping the parts changes every name
        // produced.
        return getName();
    }

    /**
     * Generate tableName according to
     * {@link ProductionNameGenerator}
     * @param osName OpenStore name.
     * @param suffixName suffix for table name.
     * @param defName definition name.
     * @param entitySetName entity set name for which the table is to be named.
     * @return name for table corresponding to this entitySet.
     */
    public String getTableNameWithSuffix(String osName, String suffixName, String defName, String entitySetName) {
        byteBuf.reset();
        md.reset();

        // hash of ... serviceName
        md.update(osName.getBytes(StandardCharsets.UTF_8));
        byteBuf.append(Base64.encode(md.digest(), Base64.NO_WRAP));

        byteBuf.append(UNDERSCORE_BYTES);

        // ... suffixName
        byteBuf.append(suffixName.getBytes(StandardCharsets.UTF_8));

        byteBuf.append(UNDERSCORE_BYTES);

        // Order is hash_suffix_entitySet_def, unlike getTableName, which has no suffix part.
        byteBuf.append(entitySetName.getBytes(StandardCharsets.UTF_8));

        byteBuf.append(UNDERSCORE_BYTES);

        // ... and namespace and entityContainer
        byteBuf.append(defName.getBytes(StandardCharsets.UTF_8));

        return getName();
    }

    /**
     * Generate column name for a property
     * {@link ProductionNameGenerator}
     * @param propertyName the logical name of an entity type property.
     * @return column name for the property.
     */
    public String getColumnName(String propertyName) {
        byte[] nameBytes = propertyName.getBytes(StandardCharsets.UTF_8);
        byteBuf.reset();

        // hash of ... property name
        md.reset();
        md.update(nameBytes);
        // The column name includes a hash of its own name, so a long name that gets truncated
        // still keeps a unique prefix.
        byteBuf.append(Base64.encode(md.digest(), Base64.NO_WRAP));

        byteBuf.append(UNDERSCORE_BYTES);

        // ... property name
        byteBuf.append(nameBytes);

        return getName();
    }

    /**
     * @return table or index name
     */
    private String getName() {
        String name;
        // For example, 28 hash bytes + 1 underscore + a 99-byte name is exactly 128 and is kept
        // whole; one more byte causes truncation.
        if (byteBuf.getSize() <= MAX_NAME_BYTE_LENGTH) {
            name = byteBuf.toString(StandardCharsets.UTF_8);
        } else {
            /**
             * get byteLength as the index of the last byte of the last complete
             * UTF-8 character that still fits within MAX_NAME_BYTE_LENGTH bytes
             */
            int idx = 0;
            int lastCharEnd = 0;
            int byteLength;

            // Walks whole characters from the start; byteLength ends as the final index of the
            // last character that ends below MAX_NAME_BYTE_LENGTH.
            do {
                // Records the end of the previous character before advancing, so the character
                // that crosses the limit is excluded.
                byteLength = lastCharEnd;
                byte b = byteBuf.get(idx);
                // Lead-byte masks give the sequence length: 0xxxxxxx is 1 byte, 110xxxxx is 2,
                // 1110xxxx is 3 and 11110xxx is 4.
                if ((b & 0x80) == 0) {
                    // this byte is a complete character
                    lastCharEnd = idx;
                    idx++;
                } else if ((b & 0xE0) == 0xC0) {
                    // idx and idx + 1 bytes make a complete character
                    lastCharEnd = idx + 1;
                    idx = idx + 2;
                } else if ((b & 0xF0) == 0xE0) {
                    // idx, idx + 1 and idx + 2 bytes make a complete character
                    lastCharEnd = idx + 2;
                    idx = idx + 3;
                } else if ((b & 0xF8) == 0xF0) {
                    // idx, idx + 1, idx + 2 and idx + 3 bytes make a complete character
                    lastCharEnd = idx + 3;
                    idx = idx + 4;
                }
            } while (lastCharEnd < MAX_NAME_BYTE_LENGTH);
            /**
             * build the String from the first byteLength + 1 bytes,
             * which end on a complete UTF-8 character
             */
            name = byteBuf.toString(StandardCharsets.UTF_8, byteLength + 1);
        }
        return name;
    }

    /**
     * Generate indexName according to
     * {@link ProductionNameGenerator},
     * with prefix string INDEX_PREFIX.
     * @param osName OpenStore name.
     * @param defName definition name.
     * @param epLocation entity set location (e.g. "BusinessPartnerSet").
     * @return name for index corresponding to this entitySet.
     */
    public String getIndexName(String osName, String defName, String epLocation) {
        byteBuf.reset();
        md.reset();

        // hash of ... serviceName
        md.update(osName.getBytes(StandardCharsets.UTF_8));
        // The prefix goes before the hash, so index names spend 15 of their 128 bytes on
        // LODATA_SYS_IDX_.
        byteBuf.append(INDEX_PREFIX_BYTES);

        byteBuf.append(Base64.encode(md.digest(), Base64.NO_WRAP));

        byteBuf.append(UNDERSCORE_BYTES);

        // ... entitySetName
        byteBuf.append(epLocation.getBytes(StandardCharsets.UTF_8));

        byteBuf.append(UNDERSCORE_BYTES);

        // ... and namespace and entityContainer
        byteBuf.append(defName.getBytes(StandardCharsets.UTF_8));

        return getName();
    }

    /**
     * Generate indexName according to
     * {@link ProductionNameGenerator}
     * @param osName OpenStore name.
     * @param suffixName suffix for index name.
     * @param defName definition name.
     * @param epLocation entity set location (e.g. "BusinessPartnerSet").
     * @return name for index corresponding to this entitySet.
     */
    public String getIndexNameWithSuffix(String osName, String suffixName, String defName, String epLocation) {
        byteBuf.reset();
        md.reset();

        // hash of ... serviceName
        md.update(osName.getBytes(StandardCharsets.UTF_8));
        byteBuf.append(INDEX_PREFIX_BYTES);

        byteBuf.append(Base64.encode(md.digest(), Base64.NO_WRAP));

        byteBuf.append(UNDERSCORE_BYTES);

        // ... suffixName
        byteBuf.append(suffixName.getBytes(StandardCharsets.UTF_8));

        byteBuf.append(UNDERSCORE_BYTES);

        byteBuf.append(epLocation.getBytes(StandardCharsets.UTF_8));

        byteBuf.append(UNDERSCORE_BYTES);

        // ... and namespace and entityContainer
        byteBuf.append(defName.getBytes(StandardCharsets.UTF_8));

        return getName();
    }

    /**
     * Generate indexName according to
     * {@link ProductionNameGenerator},
     * with prefix string INDEX_PREFIX.
     * @param indexName the definition of index, like naming of index constraint info.
     * @return name for index constraint.
     */
    public String getIndexName(String indexName) {
        byte[] indexNameBytes = indexName.getBytes(StandardCharsets.UTF_8);
        byteBuf.reset();

        // hash of ... index name
        md.reset();
        md.update(indexNameBytes);
        byteBuf.append(INDEX_PREFIX_BYTES);
        // Hashes only the index name, so the same index name in different stores gives the same
        // physical name.
        byteBuf.append(Base64.encode(md.digest(), Base64.NO_WRAP));

        byteBuf.append(UNDERSCORE_BYTES);

        // ... index name
        byteBuf.append(indexNameBytes);

        return getName();
    }

    /**
     * Generate custom indexName according to
     * {@link ProductionNameGenerator},
     * with prefix string CUSTOM_INDEX_PREFIX.
     * @param constraintName the definition of a custom constraint.
     * @return name for custom index, related to the specific constraintName.
     */
    public String getCustomIndexName(String constraintName) {
        byte[] constraintNameBytes = constraintName.getBytes(StandardCharsets.UTF_8);
        byteBuf.reset();

        // hash of ... definitions
        md.reset();
        md.update(constraintNameBytes);
        byteBuf.append(CUSTOM_INDEX_PREFIX_BYTES);
        // IDX_ uses 4 bytes, leaving 124 for the hash, the underscore and the constraint name
        // before truncation begins.
        byteBuf.append(Base64.encode(md.digest(), Base64.NO_WRAP));

        byteBuf.append(UNDERSCORE_BYTES);

        // ... definitions
        byteBuf.append(constraintNameBytes);

        return getName();
    }
}
