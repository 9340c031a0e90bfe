package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_Estepes;
import com.sap.cloud.mobile.odata.BooleanValue;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.FromJSON;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.ToJSON;
import com.sap.cloud.mobile.odata.core.ListConverter;

import java.math.BigDecimal;
import java.util.List;

/**
 * Parcelable persistent service class. 
 * Wrapper class implementing the behavior of the {@link Estepes} entity type.
 */
public class Estepes extends EntityValue implements Parcelable {

    /**
     * Parcelable support to generate Estepes instance from intent data.
     * This is a convenience method.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Estepes> CREATOR = new Parcelable.Creator<Estepes>() {

        // Each call builds a new JSON-backed service from the shared metadata document, so
        // unparcelling needs no network or open store. The result is detached from any service the
        // sender used.
        @Override
        public Estepes createFromParcel(final Parcel source) {
            // The provider only knows the types declared in PneusCalvotraMetadata.document. JSON for
            // a property not in that document cannot be matched to this entity type.
            final JsonEntityProvider provider = JsonEntityProvider
                .withMetadata(PneusCalvotraMetadata.document);
            final PneusCalvotra service = new PneusCalvotra(provider);
            // This reads the single string written by writeToParcel. The two methods must stay in
            // step: a single writeString on one side and a single readString on the other.
            final DataQuery query =
                FromJSON.entity(source.readString());
            // The entity set and type are fixed here because the JSON alone does not say which set
            // it came from. Without them, the query could not produce an Estepes and the cast
            // below would fail.
            query.setEntitySet(
                PneusCalvotraMetadata.EntitySets.estepesSet);
            query.setEntityType(
                PneusCalvotraMetadata.EntityTypes.estepes);
            // getRequiredEntity expects exactly one entity in the result. The cast holds only
            // because the entity type was set to estepes above.
            return (Estepes) service.executeQuery(query).getRequiredEntity();
        }

        // Required by Parcelable.Creator. The array's slots start as null and are filled by the
        // framework.
        @Override
        public Estepes[] newArray(final int size) {
            return new Estepes[size];
        }
    };

    /**
     * Parcelable support to generate intent data from Estepes instance.
     * This is a convenience method.
     */
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The whole entity goes into the parcel as one JSON string, read back by CREATOR. The
        // second argument is passed through to ToJSON.entity unchanged; keep it in step with what
        // FromJSON.entity can read.
        dest.writeString(ToJSON.entity(this, 32));
    }

    /**
     * No-op for parcelable.
     */
    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags apply.
        return 0;
    }

    /**
     * Marks this instance as a generated proxy.
     * 
     * @return {@code true}
     */
    @Override
    public boolean isProxy() {
        // Tells the EntityValue base that this is a typed wrapper and not a generic entity.
        return true;
    }
    /**
     * Default constructor used to transition this instance to the <b>New</b> state.
     */
    public Estepes() {
        // A no-argument construction always starts in the New state, as if about to be created on
        // the service.
        this(true);
    }

    /**
     * Constructor use to create an instance of this type with the designated origin.
     * It can be initialized with {@code true} to initialize the instance {@code as-new} 
     * or with {@code false} to initialize the instance as an entity {@code to-be-read}.
     * 
     * @param asNew indicates the origin of the instance
     */
    public Estepes(final boolean asNew) {
        // Binds the instance to the estepes entity type, so the static Property constants below
        // belong to the same type as this instance.
        super(asNew, PneusCalvotraMetadata.EntityTypes.estepes);
    }

    /**
     * Return a copy of the entity instance
     * @return a Java bean instance
     */
    public Estepes copy() {
        // The base copy is generic. The cast restores the Estepes type, which matches because the
        // copy keeps the entity type set in the constructor.
        return Any_as_com_calvotra_sap_proxys_Estepes.cast(copyEntity());
    }

    /**
     * Return the previous state of the entity instance
     * @return the old entity instance
     */
    public Estepes getOld() {
        // Gives the state of the entity before its local changes, cast back to Estepes.
        return Any_as_com_calvotra_sap_proxys_Estepes.cast(getOldEntity());
    }

    /**
     * Constant to access property Change for entity type Estepes.
     */
    public static volatile Property change = 
        PneusCalvotraMetadata.EntityTypes.estepes
            .getProperty("Change");

    /**
     * Constant to access property Estat for entity type Estepes.
     */
    public static volatile Property estat = 
        PneusCalvotraMetadata.EntityTypes.estepes
            .getProperty("Estat");

    /**
     * Constant to access property Icon for entity type Estepes.
     */
    public static volatile Property icon = 
        PneusCalvotraMetadata.EntityTypes.estepes
            .getProperty("Icon");

    /**
     * Constant to access property Mail for entity type Estepes.
     */
    public static volatile Property mail = 
        PneusCalvotraMetadata.EntityTypes.estepes
            .getProperty("Mail");

    /**
     * Constant to access property NumPneu for entity type Estepes.
     */
    public static volatile Property numPneu = 
        PneusCalvotraMetadata.EntityTypes.estepes
            .getProperty("NumPneu");

    /**
     * Constant to access property DesNumPneu for entity type Estepes.
     */
    public static volatile Property desNumPneu = 
        PneusCalvotraMetadata.EntityTypes.estepes
            .getProperty("DesNumPneu");

    /**
     * Constant to access property Invnr for entity type Estepes.
     */
    public static volatile Property invnr = 
        PneusCalvotraMetadata.EntityTypes.estepes
            .getProperty("Invnr");

    /**
     * Constant to access property Tooltip for entity type Estepes.
     */
    public static volatile Property tooltip = 
        PneusCalvotraMetadata.EntityTypes.estepes
            .getProperty("Tooltip");

    /**
     * Constant to access property Hodometro for entity type Estepes.
     */
    public static volatile Property hodometro = 
        PneusCalvotraMetadata.EntityTypes.estepes
            .getProperty("Hodometro");

    /**
     * Constant to access property Equnr for entity type Estepes.
     */
    public static volatile Property equnr = 
        PneusCalvotraMetadata.EntityTypes.estepes
            .getProperty("Equnr");

    /**
     * Accessor for change for entity type Estepes.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public Boolean getChange() {
        // getOptionalValue gives null when the property is unset or set to null. toNullable turns
        // that into a null Boolean, so callers must not unbox the result without checking.
        return BooleanValue.toNullable(
            getOptionalValue(change)
        );
    }

    /**
     * Mutator for change for entity type Estepes.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setChange(Boolean value) {
        // A null argument stores an explicit null value; it does not remove the property.
        setOptionalValue(
            change, 
            BooleanValue.ofNullable(value)
        );
    }

    /**
     * Accessor for estat for entity type Estepes.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getEstat() {
        // Unset and explicit null both come back as null. The getter cannot tell them apart.
        return StringValue.toNullable(
            getOptionalValue(estat)
        );
    }

    /**
     * Mutator for estat for entity type Estepes.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setEstat(String value) {
        setOptionalValue(
            estat, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for icon for entity type Estepes.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getIcon() {
        return StringValue.toNullable(
            getOptionalValue(icon)
        );
    }

    /**
     * Mutator for icon for entity type Estepes.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setIcon(String value) {
        setOptionalValue(
            icon, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for mail for entity type Estepes.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getMail() {
        return StringValue.toNullable(
            getOptionalValue(mail)
        );
    }

    /**
     * Mutator for mail for entity type Estepes.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setMail(String value) {
        setOptionalValue(
            mail, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for numPneu for entity type Estepes.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getNumPneu() {
        return StringValue.toNullable(
            getOptionalValue(numPneu)
        );
    }

    /**
     * Mutator for numPneu for entity type Estepes.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setNumPneu(String value) {
        setOptionalValue(
            numPneu, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for desNumPneu for entity type Estepes.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getDesNumPneu() {
        return StringValue.toNullable(
            getOptionalValue(desNumPneu)
        );
    }

    /**
     * Mutator for desNumPneu for entity type Estepes.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setDesNumPneu(String value) {
        setOptionalValue(
            desNumPneu, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for invnr for entity type Estepes.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getInvnr() {
        return StringValue.toNullable(
            getOptionalValue(invnr)
        );
    }

    /**
     * Mutator for invnr for entity type Estepes.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setInvnr(String value) {
        setOptionalValue(
            invnr, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for tooltip for entity type Estepes.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getTooltip() {
        return StringValue.toNullable(
            getOptionalValue(tooltip)
        );
    }

    /**
     * Mutator for tooltip for entity type Estepes.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setTooltip(String value) {
        setOptionalValue(
            tooltip, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Accessor for hodometro for entity type Estepes.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public BigDecimal getHodometro() {
        // The value is a BigDecimal, so scale and precision come from the stored value and are not
        // rounded here.
        return DecimalValue.toNullable(
            getOptionalValue(hodometro)
        );
    }

    /**
     * Mutator for hodometro for entity type Estepes.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setHodometro(BigDecimal value) {
        // A null BigDecimal is stored as an explicit null, like the other setters.
        setOptionalValue(
            hodometro, 
            DecimalValue.ofNullable(value)
        );
    }

    /**
     * Accessor for equnr for entity type Estepes.
     * @return The value assigned to the property, or {@code null} if no value has been assigned
     * or the value has been explicitly assigned as {@code null}
     */
    public String getEqunr() {
        return StringValue.toNullable(
            getOptionalValue(equnr)
        );
    }

    /**
     * Mutator for equnr for entity type Estepes.
     * @param value The updated value assigned to the property, or {@code null} to assign
     * a {@code null} value to the property.
     */
    public void setEqunr(String value) {
        setOptionalValue(
            equnr, 
            StringValue.ofNullable(value)
        );
    }

    /**
     * Create an instance of the collection of this type of entity.
     * @param wrapping An instance of the entity class represented as a generic entity
     * @return {@code List<Estepes>}
     */  
    public static List<Estepes> list(EntityValueList wrapping) {
        // The list is converted without checking element types. Every entry of wrapping is taken
        // to be an Estepes; another entity type in the list fails only when that element is used.
        return ListConverter.convert(wrapping.toGeneric());
    }

    /**
     * Create an entity key instance for a known entity.
     * @param numPneu The key value to qualify the entity instance
     * @return A key instance 
     */
    public static EntityKey key(String numPneu) {
        // The key name must match the key property name exactly, with the same case as the
        // Property constant numPneu. A null numPneu gives a key holding a null value and not an
        // error here.
        return new EntityKey()
            .with(
                "NumPneu",
                StringValue.ofNullable(numPneu)
            );
    }
}
