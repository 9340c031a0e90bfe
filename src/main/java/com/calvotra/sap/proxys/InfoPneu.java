package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_InfoPneu;
import com.sap.cloud.mobile.odata.BooleanValue;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.FromJSON;
import com.sap.cloud.mobile.odata.IntValue;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.LocalDateTime;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.ToJSON;
import com.sap.cloud.mobile.odata.UnsignedByte;
import com.sap.cloud.mobile.odata.core.ListConverter;

import java.math.BigDecimal;
import java.util.List;

/**
 * Class structure represents an entity type in the OData service, and its properties.
 *
 * This class implements the Parcelable interface; an instance is marshaled as its JSON form.
 */
public class InfoPneu extends EntityValue implements Parcelable {
    /**
     * Return an EntityKey built from the given "Equnr" value.
     *
     * @param equnr the key value
     * @return the EntityKey instance with this key {@code equnr}.
     */
    @NonNull
    public static EntityKey key(@NonNull final String equnr) {
        // The key property name must match the "Equnr" property in the service metadata, or
        // lookups by this key will not match any entity. A null equnr becomes an absent value here
        // rather than failing, even though the parameter is marked non-null.
        return new EntityKey().with("Equnr", StringValue.ofNullable(equnr));
    }

    /**
     * Default {@code InfoPneu} constructor, for an entity to be created.
     */
    public InfoPneu() {
        // Delegates with true, so an instance from the no-argument constructor is always treated
        // as a new entity to be created, not one read from the service.
        this(true);
    }

    /**
     * Convert a non-null EntityValueList into a List of InfoPneu instances.
     *
     * @param objectList non-null array of objects to be cast into an Entity list
     * @return typed List of entities
     */
    @NonNull
    public static List<InfoPneu> list(@NonNull final EntityValueList objectList) {
        // The generic list is converted without a per-element type check, so every element of
        // objectList must already be an InfoPneu. Any other entity type surfaces as a cast failure
        // later, when the element is read.
        return ListConverter.convert(objectList.toGeneric());
    }

    /**
     * Return a deep copy of this InfoPneu instance.
     *
     * @return a deep copy of this instance.
     */
    @NonNull
    public InfoPneu copy() {
        // The entity-level copy is made first and then narrowed to InfoPneu, so the copy keeps
        // this proxy type rather than a plain EntityValue.
        return Any_as_com_calvotra_sap_proxys_InfoPneu.cast(copyEntity());
    }

    /**
     * Return the old value of this typed instance, as held before any changes.
     *
     * @return the old value of this instance.
     */
    @Nullable
    public InfoPneu getOld() {
        // The old state is narrowed to InfoPneu the same way as in copy(). The result is nullable
        // because an entity may hold no earlier state.
        return Any_as_com_calvotra_sap_proxys_InfoPneu.cast(getOldEntity());
    }

    /**
     * General InfoPneu constructor
     *
     * @param forCreate A bool set to true for the created objects and false otherwise
     */
   public InfoPneu(boolean forCreate) {
        // Binds the instance to the infoPneu entity type. Every static Property below is looked up
        // from that same type, so the two must stay in step or the getters will read properties
        // that do not belong to this entity.
        super(forCreate, PneusCalvotraMetadata.EntityTypes.infoPneu);
   }

   /**
     * The describeContents() method lists the Parcelable instance's special object types.
     */
    public int describeContents() {
        // Returns 0 because the parcel holds only a JSON string and no file descriptors or other
        // special objects.
        return 0;
    }

    /**
     * Marks this typed class as a generated proxy.
     *
     * @return always true
     */
    @Override
    public boolean isProxy() {
        // Always true, which marks this as a typed proxy rather than a generic EntityValue.
        return true;
    }

    /**
     * Objects that are converted into a parcel to be sent to another activity is done
     * through the writeToParcel() method.
     *
     * writeToParcel() and createFromParcel() are inverse methods that map to / from Parcel
     *
     * @param dest a Parcel object instance
     * @param flags integer bitwise value that tells how an item is being passed back, 0 normal, 1 for PARCELABLE_WRITE_RETURN_VALUE
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Convert entity into a JSON object "string".
        dest.writeString(ToJSON.entity(this, 32));
    }

    /**
     * Below is a public creator static that takes a Parcel instance containing InfoPneu data and converts it to an InfoPneu instance.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<InfoPneu> CREATOR = new Parcelable.Creator<InfoPneu>() {
        // createFromParcel must read back exactly what writeToParcel wrote: one JSON string
        // holding the whole entity. Adding or reordering parcel writes on one side only will break
        // the round trip.
        @NonNull
        @Override
        public InfoPneu createFromParcel(@NonNull final Parcel parcel) {
            // Parse the JSON string in the parcel into a query on the InfoPneu entity set.
            JsonEntityProvider infoPneuProvider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
            // The service is built over a JSON provider that carries only the metadata document.
            // The entity is rebuilt from the parcel string alone, with no call to the remote
            // service.
            PneusCalvotra infoPneuService = new PneusCalvotra(infoPneuProvider);
            // The JSON read here is only a query description. It names no entity set or type, so
            // the next two steps must set them before the query runs.
            DataQuery infoPneuQuery = FromJSON.entity(parcel.readString());
            // Without the entity set, the provider cannot tell which set the parsed entity belongs
            // to.
            infoPneuQuery.setEntitySet(PneusCalvotraMetadata.EntitySets.infoPneuSet);
            // The entity type must be infoPneu so that the result can be cast to InfoPneu on the
            // return line; any other type would make that cast fail.
            infoPneuQuery.setEntityType(PneusCalvotraMetadata.EntityTypes.infoPneu);
            // The cast depends on the query above being typed as infoPneu. The method expects the
            // parcel to yield an entity, so an empty or malformed string surfaces here rather than
            // as a null result.
            return (InfoPneu) infoPneuService.executeQuery(infoPneuQuery).getRequiredEntity();
        }

        // newArray is required by the Parcelable contract. It allocates an array of nulls and does
        // not parse anything.
        @NonNull
        @Override
        public InfoPneu[] newArray(int size) {
            // Size comes from the caller and is used as given; every slot starts out null.
            return new InfoPneu[size];
        }
    };

    /**
     * An auto-generated field.
     * @see #getEqunr()
     * @see #setEqunr(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property equnr = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Equnr");
    /**
     * An auto-generated field.
     * @see #getMail()
     * @see #setMail(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property mail = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Mail");
    /**
     * An auto-generated field.
     * @see #getAuthgrp()
     * @see #setAuthgrp(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property authgrp = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Authgrp");
    /**
     * An auto-generated field.
     * @see #getObjecttype()
     * @see #setObjecttype(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property objecttype = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Objecttype");
    /**
     * An auto-generated field.
     * @see #getInventory()
     * @see #setInventory(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property inventory = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Inventory");
    /**
     * An auto-generated field.
     * @see #getObjSize()
     * @see #setObjSize(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property objSize = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("ObjSize");
    /**
     * An auto-generated field.
     * @see #getObjWeight()
     * @see #setObjWeight(BigDecimal)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property objWeight = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("ObjWeight");
    /**
     * An auto-generated field.
     * @see #getUnitOfWt()
     * @see #setUnitOfWt(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property unitOfWt = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("UnitOfWt");
    /**
     * An auto-generated field.
     * @see #getUnitIso()
     * @see #setUnitIso(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property unitIso = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("UnitIso");
    /**
     * An auto-generated field.
     * @see #getAcqdate()
     * @see #setAcqdate(LocalDateTime)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property acqdate = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Acqdate");
    /**
     * An auto-generated field.
     * @see #getAcquisval()
     * @see #setAcquisval(BigDecimal)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property acquisval = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Acquisval");
    /**
     * An auto-generated field.
     * @see #getCurrency()
     * @see #setCurrency(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property currency = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Currency");
    /**
     * An auto-generated field.
     * @see #getCurrIso()
     * @see #setCurrIso(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property currIso = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("CurrIso");
    /**
     * An auto-generated field.
     * @see #getManfacture()
     * @see #setManfacture(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property manfacture = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Manfacture");
    /**
     * An auto-generated field.
     * @see #getMancountry()
     * @see #setMancountry(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property mancountry = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Mancountry");
    /**
     * An auto-generated field.
     * @see #getCountrIso()
     * @see #setCountrIso(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property countrIso = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("CountrIso");
    /**
     * An auto-generated field.
     * @see #getManserno()
     * @see #setManserno(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property manserno = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Manserno");
    /**
     * An auto-generated field.
     * @see #getManmodel()
     * @see #setManmodel(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property manmodel = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Manmodel");
    /**
     * An auto-generated field.
     * @see #getConstyear()
     * @see #setConstyear(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property constyear = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Constyear");
    /**
     * An auto-generated field.
     * @see #getConstmonth()
     * @see #setConstmonth(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property constmonth = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Constmonth");
    /**
     * An auto-generated field.
     * @see #getStartFrom()
     * @see #setStartFrom(LocalDateTime)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property startFrom = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("StartFrom");
    /**
     * An auto-generated field.
     * @see #getPlanplant()
     * @see #setPlanplant(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property planplant = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Planplant");
    /**
     * An auto-generated field.
     * @see #getConsttype()
     * @see #setConsttype(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property consttype = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Consttype");
    /**
     * An auto-generated field.
     * @see #getManparno()
     * @see #setManparno(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property manparno = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Manparno");
    /**
     * An auto-generated field.
     * @see #getPlangroup()
     * @see #setPlangroup(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property plangroup = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Plangroup");
    /**
     * An auto-generated field.
     * @see #getCatprofile()
     * @see #setCatprofile(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property catprofile = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Catprofile");
    /**
     * An auto-generated field.
     * @see #getWorkCtr()
     * @see #setWorkCtr(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property workCtr = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("WorkCtr");
    /**
     * An auto-generated field.
     * @see #getDescript()
     * @see #setDescript(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property descript = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Descript");
    /**
     * An auto-generated field.
     * @see #getAbcindic()
     * @see #setAbcindic(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property abcindic = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Abcindic");
    /**
     * An auto-generated field.
     * @see #getSortfield()
     * @see #setSortfield(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property sortfield = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Sortfield");
    /**
     * An auto-generated field.
     * @see #getMaintplant()
     * @see #setMaintplant(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property maintplant = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Maintplant");
    /**
     * An auto-generated field.
     * @see #getMaintloc()
     * @see #setMaintloc(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property maintloc = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Maintloc");
    /**
     * An auto-generated field.
     * @see #getMaintroom()
     * @see #setMaintroom(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property maintroom = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Maintroom");
    /**
     * An auto-generated field.
     * @see #getPlsectn()
     * @see #setPlsectn(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property plsectn = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Plsectn");
    /**
     * An auto-generated field.
     * @see #getPpWkctr()
     * @see #setPpWkctr(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property ppWkctr = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("PpWkctr");
    /**
     * An auto-generated field.
     * @see #getBusArea()
     * @see #setBusArea(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property busArea = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("BusArea");
    /**
     * An auto-generated field.
     * @see #getCostcenter()
     * @see #setCostcenter(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property costcenter = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Costcenter");
    /**
     * An auto-generated field.
     * @see #getWbsElem()
     * @see #setWbsElem(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property wbsElem = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("WbsElem");
    /**
     * An auto-generated field.
     * @see #getCompCode()
     * @see #setCompCode(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property compCode = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("CompCode");
    /**
     * An auto-generated field.
     * @see #getAssetNo()
     * @see #setAssetNo(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property assetNo = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("AssetNo");
    /**
     * An auto-generated field.
     * @see #getSubNumber()
     * @see #setSubNumber(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property subNumber = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("SubNumber");
    /**
     * An auto-generated field.
     * @see #getStandorder()
     * @see #setStandorder(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property standorder = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Standorder");
    /**
     * An auto-generated field.
     * @see #getSettlorder()
     * @see #setSettlorder(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property settlorder = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Settlorder");
    /**
     * An auto-generated field.
     * @see #getSalesOrg()
     * @see #setSalesOrg(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property salesOrg = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("SalesOrg");
    /**
     * An auto-generated field.
     * @see #getDistrChan()
     * @see #setDistrChan(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property distrChan = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("DistrChan");
    /**
     * An auto-generated field.
     * @see #getDivision()
     * @see #setDivision(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property division = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Division");
    /**
     * An auto-generated field.
     * @see #getSalesOff()
     * @see #setSalesOff(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property salesOff = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("SalesOff");
    /**
     * An auto-generated field.
     * @see #getSalesGrp()
     * @see #setSalesGrp(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property salesGrp = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("SalesGrp");
    /**
     * An auto-generated field.
     * @see #getReadCrdat()
     * @see #setReadCrdat(LocalDateTime)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property readCrdat = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("ReadCrdat");
    /**
     * An auto-generated field.
     * @see #getReadCrnam()
     * @see #setReadCrnam(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property readCrnam = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("ReadCrnam");
    /**
     * An auto-generated field.
     * @see #getReadChdat()
     * @see #setReadChdat(LocalDateTime)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property readChdat = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("ReadChdat");
    /**
     * An auto-generated field.
     * @see #getReadChnam()
     * @see #setReadChnam(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property readChnam = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("ReadChnam");
    /**
     * An auto-generated field.
     * @see #getReadAdrnr()
     * @see #setReadAdrnr(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property readAdrnr = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("ReadAdrnr");
    /**
     * An auto-generated field.
     * @see #getConsttypeExternal()
     * @see #setConsttypeExternal(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property consttypeExternal = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("ConsttypeExternal");
    /**
     * An auto-generated field.
     * @see #getConsttypeGuid()
     * @see #setConsttypeGuid(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property consttypeGuid = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("ConsttypeGuid");
    /**
     * An auto-generated field.
     * @see #getConsttypeVersion()
     * @see #setConsttypeVersion(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property consttypeVersion = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("ConsttypeVersion");
    /**
     * An auto-generated field.
     * @see #getReadObjnr()
     * @see #setReadObjnr(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property readObjnr = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("ReadObjnr");
    /**
     * An auto-generated field.
     * @see #getShiftReportType()
     * @see #setShiftReportType(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property shiftReportType = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("ShiftReportType");
    /**
     * An auto-generated field.
     * @see #getShiftNoteNotificationType()
     * @see #setShiftNoteNotificationType(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property shiftNoteNotificationType = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("ShiftNoteNotificationType");
    /**
     * An auto-generated field.
     * @see #getStartPoint()
     * @see #setStartPoint(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property startPoint = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("StartPoint");
    /**
     * An auto-generated field.
     * @see #getEndPoint()
     * @see #setEndPoint(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property endPoint = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("EndPoint");
    /**
     * An auto-generated field.
     * @see #getLinearLength()
     * @see #setLinearLength(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property linearLength = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("LinearLength");
    /**
     * An auto-generated field.
     * @see #getLinearUnit()
     * @see #setLinearUnit(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property linearUnit = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("LinearUnit");
    /**
     * An auto-generated field.
     * @see #getFirstOffsetTypeCode()
     * @see #setFirstOffsetTypeCode(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property firstOffsetTypeCode = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("FirstOffsetTypeCode");
    /**
     * An auto-generated field.
     * @see #getFirstOffsetValue()
     * @see #setFirstOffsetValue(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property firstOffsetValue = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("FirstOffsetValue");
    /**
     * An auto-generated field.
     * @see #getFirstOffsetUnit()
     * @see #setFirstOffsetUnit(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property firstOffsetUnit = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("FirstOffsetUnit");
    /**
     * An auto-generated field.
     * @see #getSecondOffsetTypeCode()
     * @see #setSecondOffsetTypeCode(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property secondOffsetTypeCode = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("SecondOffsetTypeCode");
    /**
     * An auto-generated field.
     * @see #getSecondOffsetValue()
     * @see #setSecondOffsetValue(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property secondOffsetValue = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("SecondOffsetValue");
    /**
     * An auto-generated field.
     * @see #getSecondOffsetUnit()
     * @see #setSecondOffsetUnit(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property secondOffsetUnit = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("SecondOffsetUnit");
    /**
     * An auto-generated field.
     * @see #getSecondOffsetUnitIso()
     * @see #setSecondOffsetUnitIso(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property secondOffsetUnitIso = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("SecondOffsetUnitIso");
    /**
     * An auto-generated field.
     * @see #getLinearUnitIso()
     * @see #setLinearUnitIso(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property linearUnitIso = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("LinearUnitIso");
    /**
     * An auto-generated field.
     * @see #getFirstOffsetUnitIso()
     * @see #setFirstOffsetUnitIso(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property firstOffsetUnitIso = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("FirstOffsetUnitIso");
    /**
     * An auto-generated field.
     * @see #getLinearReferencePattern()
     * @see #setLinearReferencePattern(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property linearReferencePattern = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("LinearReferencePattern");
    /**
     * An auto-generated field.
     * @see #getMarkerStartPoint()
     * @see #setMarkerStartPoint(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property markerStartPoint = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("MarkerStartPoint");
    /**
     * An auto-generated field.
     * @see #getMarkerDistanceStartPoint()
     * @see #setMarkerDistanceStartPoint(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property markerDistanceStartPoint = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("MarkerDistanceStartPoint");
    /**
     * An auto-generated field.
     * @see #getMarkerEndPoint()
     * @see #setMarkerEndPoint(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property markerEndPoint = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("MarkerEndPoint");
    /**
     * An auto-generated field.
     * @see #getMarkerDistanceEndPoint()
     * @see #setMarkerDistanceEndPoint(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property markerDistanceEndPoint = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("MarkerDistanceEndPoint");
    /**
     * An auto-generated field.
     * @see #getMarkerDistanceUnit()
     * @see #setMarkerDistanceUnit(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property markerDistanceUnit = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("MarkerDistanceUnit");
    /**
     * An auto-generated field.
     * @see #getMarkerDistanceUnitIso()
     * @see #setMarkerDistanceUnitIso(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property markerDistanceUnitIso = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("MarkerDistanceUnitIso");
    /**
     * An auto-generated field.
     * @see #getDot()
     * @see #setDot(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property dot = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Dot");
    /**
     * An auto-generated field.
     * @see #getIdDimensao()
     * @see #setIdDimensao(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property idDimensao = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("IdDimensao");
    /**
     * An auto-generated field.
     * @see #getNumNota()
     * @see #setNumNota(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property numNota = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("NumNota");
    /**
     * An auto-generated field.
     * @see #getDesenhoPneu()
     * @see #setDesenhoPneu(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property desenhoPneu = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("DesenhoPneu");
    /**
     * An auto-generated field.
     * @see #getDurabilidade01()
     * @see #setDurabilidade01(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property durabilidade01 = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Durabilidade01");
    /**
     * An auto-generated field.
     * @see #getDurabilidade02()
     * @see #setDurabilidade02(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property durabilidade02 = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Durabilidade02");
    /**
     * An auto-generated field.
     * @see #getDurabilidade03()
     * @see #setDurabilidade03(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property durabilidade03 = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Durabilidade03");
    /**
     * An auto-generated field.
     * @see #getDurabilidade04()
     * @see #setDurabilidade04(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property durabilidade04 = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Durabilidade04");
    /**
     * An auto-generated field.
     * @see #getDurabilidade05()
     * @see #setDurabilidade05(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property durabilidade05 = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Durabilidade05");
    /**
     * An auto-generated field.
     * @see #getIdAplicacao()
     * @see #setIdAplicacao(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property idAplicacao = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("IdAplicacao");
    /**
     * An auto-generated field.
     * @see #getIdEstrutura()
     * @see #setIdEstrutura(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property idEstrutura = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("IdEstrutura");
    /**
     * An auto-generated field.
     * @see #getPosicao()
     * @see #setPosicao(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property posicao = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Posicao");
    /**
     * An auto-generated field.
     * @see #getEixo()
     * @see #setEixo(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property eixo = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Eixo");
    /**
     * An auto-generated field.
     * @see #getDtDesativ()
     * @see #setDtDesativ(LocalDateTime)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property dtDesativ = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("DtDesativ");
    /**
     * An auto-generated field.
     * @see #getIdMotivo()
     * @see #setIdMotivo(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property idMotivo = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("IdMotivo");
    /**
     * An auto-generated field.
     * @see #getIdCausa()
     * @see #setIdCausa(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property idCausa = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("IdCausa");
    /**
     * An auto-generated field.
     * @see #getIdDestino()
     * @see #setIdDestino(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property idDestino = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("IdDestino");
    /**
     * An auto-generated field.
     * @see #getValorVenda()
     * @see #setValorVenda(BigDecimal)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property valorVenda = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("ValorVenda");
    /**
     * An auto-generated field.
     * @see #getVidaAtual()
     * @see #setVidaAtual(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property vidaAtual = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("VidaAtual");
    /**
     * An auto-generated field.
     * @see #getQtdeEstepe()
     * @see #setQtdeEstepe(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property qtdeEstepe = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("QtdeEstepe");
    /**
     * An auto-generated field.
     * @see #getPosicaoSr()
     * @see #setPosicaoSr(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property posicaoSr = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("PosicaoSr");
    /**
     * An auto-generated field.
     * @see #getCorVeiculo()
     * @see #setCorVeiculo(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property corVeiculo = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("CorVeiculo");
    /**
     * An auto-generated field.
     * @see #getCidadeVeiculo()
     * @see #setCidadeVeiculo(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property cidadeVeiculo = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("CidadeVeiculo");
    /**
     * An auto-generated field.
     * @see #getRntrc()
     * @see #setRntrc(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property rntrc = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Rntrc");
    /**
     * An auto-generated field.
     * @see #getDtEmisRntrc()
     * @see #setDtEmisRntrc(LocalDateTime)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property dtEmisRntrc = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("DtEmisRntrc");
    /**
     * An auto-generated field.
     * @see #getDtVencRntrc()
     * @see #setDtVencRntrc(LocalDateTime)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property dtVencRntrc = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("DtVencRntrc");
    /**
     * An auto-generated field.
     * @see #getChassiRemarcado()
     * @see #setChassiRemarcado(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property chassiRemarcado = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("ChassiRemarcado");
    /**
     * An auto-generated field.
     * @see #getDtValidAntt()
     * @see #setDtValidAntt(LocalDateTime)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property dtValidAntt = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("DtValidAntt");
    /**
     * An auto-generated field.
     * @see #getRastreador()
     * @see #setRastreador(Boolean)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property rastreador = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Rastreador");
    /**
     * An auto-generated field.
     * @see #getTipoRastreador()
     * @see #setTipoRastreador(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property tipoRastreador = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("TipoRastreador");
    /**
     * An auto-generated field.
     * @see #getLicenciado()
     * @see #setLicenciado(Boolean)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property licenciado = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Licenciado");
    /**
     * An auto-generated field.
     * @see #getDtLicenciamento()
     * @see #setDtLicenciamento(LocalDateTime)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property dtLicenciamento = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("DtLicenciamento");
    /**
     * An auto-generated field.
     * @see #getMmaaaaLicenciamento()
     * @see #setMmaaaaLicenciamento(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property mmaaaaLicenciamento = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("MmaaaaLicenciamento");
    /**
     * An auto-generated field.
     * @see #getRenavam()
     * @see #setRenavam(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property renavam = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Renavam");
    /**
     * An auto-generated field.
     * @see #getUfPlaca()
     * @see #setUfPlaca(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property ufPlaca = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("UfPlaca");
    /**
     * An auto-generated field.
     * @see #getRestricao()
     * @see #setRestricao(Boolean)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property restricao = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Restricao");
    /**
     * An auto-generated field.
     * @see #getMotivo()
     * @see #setMotivo(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property motivo = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Motivo");
    /**
     * An auto-generated field.
     * @see #getMarca()
     * @see #setMarca(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property marca = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Marca");
    /**
     * An auto-generated field.
     * @see #getTptrns()
     * @see #setTptrns(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property tptrns = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Tptrns");
    /**
     * An auto-generated field.
     * @see #getVlequi()
     * @see #setVlequi(BigDecimal)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property vlequi = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Vlequi");
    /**
     * An auto-generated field.
     * @see #getFlsutl()
     * @see #setFlsutl(Boolean)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property flsutl = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Flsutl");
    /**
     * An auto-generated field.
     * @see #getFlinativo()
     * @see #setFlinativo(Boolean)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property flinativo = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Flinativo");
    /**
     * An auto-generated field.
     * @see #getDsmin()
     * @see #setDsmin(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property dsmin = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Dsmin");
    /**
     * An auto-generated field.
     * @see #getDtmed()
     * @see #setDtmed(LocalDateTime)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property dtmed = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Dtmed");
    /**
     * An auto-generated field.
     * @see #getFlgvd()
     * @see #setFlgvd(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property flgvd = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Flgvd");
    /**
     * An auto-generated field.
     * @see #getDescDimensao()
     * @see #setDescDimensao(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property descDimensao = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("DescDimensao");
    /**
     * An auto-generated field.
     * @see #getDescAplicacao()
     * @see #setDescAplicacao(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property descAplicacao = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("DescAplicacao");
    /**
     * An auto-generated field.
     * @see #getDescEstrutura()
     * @see #setDescEstrutura(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property descEstrutura = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("DescEstrutura");
    /**
     * An auto-generated field.
     * @see #getDescMotivo()
     * @see #setDescMotivo(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property descMotivo = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("DescMotivo");
    /**
     * An auto-generated field.
     * @see #getDescCausa()
     * @see #setDescCausa(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property descCausa = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("DescCausa");
    /**
     * An auto-generated field.
     * @see #getDescDestino()
     * @see #setDescDestino(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property descDestino = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("DescDestino");
    /**
     * An auto-generated field.
     * @see #getDescDesenhoPneu()
     * @see #setDescDesenhoPneu(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property descDesenhoPneu = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("DescDesenhoPneu");
    /**
     * An auto-generated field.
     * @see #getEstat()
     * @see #setEstat(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property estat = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Estat");
    /**
     * An auto-generated field.
     * @see #getTxt30()
     * @see #setTxt30(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property txt30 = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Txt30");
    /**
     * An auto-generated field.
     * @see #getTaxaUtil()
     * @see #setTaxaUtil(BigDecimal)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property taxaUtil = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("TaxaUtil");
    /**
     * An auto-generated field.
     * @see #getCalibragem()
     * @see #setCalibragem(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property calibragem = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Calibragem");
    /**
     * An auto-generated field.
     * @see #getDesgaste()
     * @see #setDesgaste(Integer)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property desgaste = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Desgaste");
    /**
     * An auto-generated field.
     * @see #getVidaMax()
     * @see #setVidaMax(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property vidaMax = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("VidaMax");
    /**
     * An auto-generated field.
     * @see #getCustoNovo()
     * @see #setCustoNovo(BigDecimal)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property custoNovo = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("CustoNovo");
    /**
     * An auto-generated field.
     * @see #getCustoRefo()
     * @see #setCustoRefo(BigDecimal)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property custoRefo = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("CustoRefo");
    /**
     * An auto-generated field.
     * @see #getProjHoras()
     * @see #setProjHoras(Integer)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property projHoras = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("ProjHoras");
    /**
     * An auto-generated field.
     * @see #getProjMes()
     * @see #setProjMes(BigDecimal)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property projMes = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("ProjMes");
    /**
     * An auto-generated field.
     * @see #getSpmon()
     * @see #setSpmon(String)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property spmon = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("Spmon");
    /**
     * An auto-generated field.
     * @see #getNavInfoPneuToReturn()
     * @see #setNavInfoPneuToReturn(List)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property navInfoPneuToReturn = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("NavInfoPneuToReturn");
    /**
     * An auto-generated field.
     * @see #getNavInfoPneuToCalibragens()
     * @see #setNavInfoPneuToCalibragens(List)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property navInfoPneuToCalibragens = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("NavInfoPneuToCalibragens");
    /**
     * An auto-generated field.
     * @see #getNavInfoPneuToAfericoes()
     * @see #setNavInfoPneuToAfericoes(List)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property navInfoPneuToAfericoes = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("NavInfoPneuToAfericoes");
    /**
     * An auto-generated field.
     * @see #getNavInfoPneuToHistoricoPneu()
     * @see #setNavInfoPneuToHistoricoPneu(List)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property navInfoPneuToHistoricoPneu = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("NavInfoPneuToHistoricoPneu");
    /**
     * An auto-generated field.
     * @see #getNavInfoPneuToHistoricoServicoPneus()
     * @see #setNavInfoPneuToHistoricoServicoPneus(List)
     */
    @SuppressWarnings("WeakerAccess")
    public static volatile Property navInfoPneuToHistoricoServicoPneus = PneusCalvotraMetadata.EntityTypes.infoPneu.getProperty("NavInfoPneuToHistoricoServicoPneus");

    /**
     * An auto-generated getter for the "Equnr" property
     * @return the "Equnr" property value
     */
    @Nullable
    public String getEqunr() {
        // An absent value comes back as null, not as an empty string, so callers must null-check.
        // The same pattern holds for every String getter below.
        return StringValue.toNullable(getOptionalValue(equnr));
    }

    /**
     * An auto-generated setter for the "Equnr" property
     * @param equnr the property value to set
     */
    public void setEqunr(@Nullable final String equnr) {
        // The parameter shadows the static property field, so the class name is needed to reach
        // the Property rather than the String. A null argument stores an absent value and so
        // clears the property. This holds for every setter below that uses the same form.
        setOptionalValue(InfoPneu.equnr, StringValue.ofNullable(equnr));
    }

    /**
     * An auto-generated getter for the "Mail" property
     * @return the "Mail" property value
     */
    @Nullable
    public String getMail() {
        return StringValue.toNullable(getOptionalValue(mail));
    }

    /**
     * An auto-generated setter for the "Mail" property
     * @param mail the property value to set
     */
    public void setMail(@Nullable final String mail) {
        setOptionalValue(InfoPneu.mail, StringValue.ofNullable(mail));
    }

    /**
     * An auto-generated getter for the "Authgrp" property
     * @return the "Authgrp" property value
     */
    @Nullable
    public String getAuthgrp() {
        return StringValue.toNullable(getOptionalValue(authgrp));
    }

    /**
     * An auto-generated setter for the "Authgrp" property
     * @param authgrp the property value to set
     */
    public void setAuthgrp(@Nullable final String authgrp) {
        setOptionalValue(InfoPneu.authgrp, StringValue.ofNullable(authgrp));
    }

    /**
     * An auto-generated getter for the "Objecttype" property
     * @return the "Objecttype" property value
     */
    @Nullable
    public String getObjecttype() {
        return StringValue.toNullable(getOptionalValue(objecttype));
    }

    /**
     * An auto-generated setter for the "Objecttype" property
     * @param objecttype the property value to set
     */
    public void setObjecttype(@Nullable final String objecttype) {
        setOptionalValue(InfoPneu.objecttype, StringValue.ofNullable(objecttype));
    }

    /**
     * An auto-generated getter for the "Inventory" property
     * @return the "Inventory" property value
     */
    @Nullable
    public String getInventory() {
        return StringValue.toNullable(getOptionalValue(inventory));
    }

    /**
     * An auto-generated setter for the "Inventory" property
     * @param inventory the property value to set
     */
    public void setInventory(@Nullable final String inventory) {
        setOptionalValue(InfoPneu.inventory, StringValue.ofNullable(inventory));
    }

    /**
     * An auto-generated getter for the "ObjSize" property
     * @return the "ObjSize" property value
     */
    @Nullable
    public String getObjSize() {
        return StringValue.toNullable(getOptionalValue(objSize));
    }

    /**
     * An auto-generated setter for the "ObjSize" property
     * @param objSize the property value to set
     */
    public void setObjSize(@Nullable final String objSize) {
        setOptionalValue(InfoPneu.objSize, StringValue.ofNullable(objSize));
    }

    /**
     * An auto-generated getter for the "ObjWeight" property
     * @return the "ObjWeight" property value
     */
    @Nullable
    public BigDecimal getObjWeight() {
        // Decimal properties come back as BigDecimal, or null when absent. Scale and precision are
        // whatever the stored value carries; the getter does no rounding.
        return DecimalValue.toNullable(getOptionalValue(objWeight));
    }

    /**
     * An auto-generated setter for the "ObjWeight" property
     * @param objWeight the property value to set
     */
    public void setObjWeight(@Nullable final BigDecimal objWeight) {
        // A null argument clears the property; a non-null BigDecimal is wrapped unchanged, with no
        // rounding here.
        setOptionalValue(InfoPneu.objWeight, DecimalValue.ofNullable(objWeight));
    }

    /**
     * An auto-generated getter for the "UnitOfWt" property
     * @return the "UnitOfWt" property value
     */
    @Nullable
    public String getUnitOfWt() {
        return StringValue.toNullable(getOptionalValue(unitOfWt));
    }

    /**
     * An auto-generated setter for the "UnitOfWt" property
     * @param unitOfWt the property value to set
     */
    public void setUnitOfWt(@Nullable final String unitOfWt) {
        setOptionalValue(InfoPneu.unitOfWt, StringValue.ofNullable(unitOfWt));
    }

    /**
     * An auto-generated getter for the "UnitIso" property
     * @return the "UnitIso" property value
     */
    @Nullable
    public String getUnitIso() {
        return StringValue.toNullable(getOptionalValue(unitIso));
    }

    /**
     * An auto-generated setter for the "UnitIso" property
     * @param unitIso the property value to set
     */
    public void setUnitIso(@Nullable final String unitIso) {
        setOptionalValue(InfoPneu.unitIso, StringValue.ofNullable(unitIso));
    }

    /**
     * An auto-generated getter for the "Acqdate" property
     * @return the "Acqdate" property value
     */
    @Nullable
    public LocalDateTime getAcqdate() {
        // castOptional returns null when the property is absent. The value is not converted to any
        // time zone; it is returned as stored.
        return LocalDateTime.castOptional(getOptionalValue(acqdate));
    }

    /**
     * An auto-generated setter for the "Acqdate" property
     * @param acqdate the property value to set
     */
    public void setAcqdate(@Nullable final LocalDateTime acqdate) {
        // LocalDateTime is already an OData value type, so it is stored as given with no wrapping
        // step, unlike the String and decimal setters. Passing null clears the property.
        setOptionalValue(InfoPneu.acqdate, acqdate);
    }

    /**
     * An auto-generated getter for the "Acquisval" property
     * @return the "Acquisval" property value
     */
    @Nullable
    public BigDecimal getAcquisval() {
        return DecimalValue.toNullable(getOptionalValue(acquisval));
    }

    /**
     * An auto-generated setter for the "Acquisval" property
     * @param acquisval the property value to set
     */
    public void setAcquisval(@Nullable final BigDecimal acquisval) {
        setOptionalValue(InfoPneu.acquisval, DecimalValue.ofNullable(acquisval));
    }

    /**
     * An auto-generated getter for the "Currency" property
     * @return the "Currency" property value
     */
    @Nullable
    public String getCurrency() {
        return StringValue.toNullable(getOptionalValue(currency));
    }

    /**
     * An auto-generated setter for the "Currency" property
     * @param currency the property value to set
     */
    public void setCurrency(@Nullable final String currency) {
        setOptionalValue(InfoPneu.currency, StringValue.ofNullable(currency));
    }

    /**
     * An auto-generated getter for the "CurrIso" property
     * @return the "CurrIso" property value
     */
    @Nullable
    public String getCurrIso() {
        return StringValue.toNullable(getOptionalValue(currIso));
    }

    /**
     * An auto-generated setter for the "CurrIso" property
     * @param currIso the property value to set
     */
    public void setCurrIso(@Nullable final String currIso) {
        setOptionalValue(InfoPneu.currIso, StringValue.ofNullable(currIso));
    }

    /**
     * An auto-generated getter for the "Manfacture" property
     * @return the "Manfacture" property value
     */
    @Nullable
    public String getManfacture() {
        return StringValue.toNullable(getOptionalValue(manfacture));
    }

    /**
     * An auto-generated setter for the "Manfacture" property
     * @param manfacture the property value to set
     */
    public void setManfacture(@Nullable final String manfacture) {
        setOptionalValue(InfoPneu.manfacture, StringValue.ofNullable(manfacture));
    }

    /**
     * An auto-generated getter for the "Mancountry" property
     * @return the "Mancountry" property value
     */
    @Nullable
    public String getMancountry() {
        return StringValue.toNullable(getOptionalValue(mancountry));
    }

    /**
     * An auto-generated setter for the "Mancountry" property
     * @param mancountry the property value to set
     */
    public void setMancountry(@Nullable final String mancountry) {
        setOptionalValue(InfoPneu.mancountry, StringValue.ofNullable(mancountry));
    }

    /**
     * An auto-generated getter for the "CountrIso" property
     * @return the "CountrIso" property value
     */
    @Nullable
    public String getCountrIso() {
        return StringValue.toNullable(getOptionalValue(countrIso));
    }

    /**
     * An auto-generated setter for the "CountrIso" property
     * @param countrIso the property value to set
     */
    public void setCountrIso(@Nullable final String countrIso) {
        setOptionalValue(InfoPneu.countrIso, StringValue.ofNullable(countrIso));
    }

    /**
     * An auto-generated getter for the "Manserno" property
     * @return the "Manserno" property value
     */
    @Nullable
    public String getManserno() {
        return StringValue.toNullable(getOptionalValue(manserno));
    }

    /**
     * An auto-generated setter for the "Manserno" property
     * @param manserno the property value to set
     */
    public void setManserno(@Nullable final String manserno) {
        setOptionalValue(InfoPneu.manserno, StringValue.ofNullable(manserno));
    }

    /**
     * An auto-generated getter for the "Manmodel" property
     * @return the "Manmodel" property value
     */
    @Nullable
    public String getManmodel() {
        return StringValue.toNullable(getOptionalValue(manmodel));
    }

    /**
     * An auto-generated setter for the "Manmodel" property
     * @param manmodel the property value to set
     */
    public void setManmodel(@Nullable final String manmodel) {
        setOptionalValue(InfoPneu.manmodel, StringValue.ofNullable(manmodel));
    }

    /**
     * An auto-generated getter for the "Constyear" property
     * @return the "Constyear" property value
     */
    @Nullable
    public String getConstyear() {
        return StringValue.toNullable(getOptionalValue(constyear));
    }

    /**
     * An auto-generated setter for the "Constyear" property
     * @param constyear the property value to set
     */
    public void setConstyear(@Nullable final String constyear) {
        setOptionalValue(InfoPneu.constyear, StringValue.ofNullable(constyear));
    }

    /**
     * An auto-generated getter for the "Constmonth" property
     * @return the "Constmonth" property value
     */
    @Nullable
    public String getConstmonth() {
        return StringValue.toNullable(getOptionalValue(constmonth));
    }

    /**
     * An auto-generated setter for the "Constmonth" property
     * @param constmonth the property value to set
     */
    public void setConstmonth(@Nullable final String constmonth) {
        setOptionalValue(InfoPneu.constmonth, StringValue.ofNullable(constmonth));
    }

    /**
     * An auto-generated getter for the "StartFrom" property
     * @return the "StartFrom" property value
     */
    @Nullable
    public LocalDateTime getStartFrom() {
        return LocalDateTime.castOptional(getOptionalValue(startFrom));
    }

    /**
     * An auto-generated setter for the "StartFrom" property
     * @param startFrom the property value to set
     */
    public void setStartFrom(@Nullable final LocalDateTime startFrom) {
        setOptionalValue(InfoPneu.startFrom, startFrom);
    }

    /**
     * An auto-generated getter for the "Planplant" property
     * @return the "Planplant" property value
     */
    @Nullable
    public String getPlanplant() {
        return StringValue.toNullable(getOptionalValue(planplant));
    }

    /**
     * An auto-generated setter for the "Planplant" property
     * @param planplant the property value to set
     */
    public void setPlanplant(@Nullable final String planplant) {
        setOptionalValue(InfoPneu.planplant, StringValue.ofNullable(planplant));
    }

    /**
     * An auto-generated getter for the "Consttype" property
     * @return the "Consttype" property value
     */
    @Nullable
    public String getConsttype() {
        return StringValue.toNullable(getOptionalValue(consttype));
    }

    /**
     * An auto-generated setter for the "Consttype" property
     * @param consttype the property value to set
     */
    public void setConsttype(@Nullable final String consttype) {
        setOptionalValue(InfoPneu.consttype, StringValue.ofNullable(consttype));
    }

    /**
     * An auto-generated getter for the "Manparno" property
     * @return the "Manparno" property value
     */
    @Nullable
    public String getManparno() {
        return StringValue.toNullable(getOptionalValue(manparno));
    }

    /**
     * An auto-generated setter for the "Manparno" property
     * @param manparno the property value to set
     */
    public void setManparno(@Nullable final String manparno) {
        setOptionalValue(InfoPneu.manparno, StringValue.ofNullable(manparno));
    }

    /**
     * An auto-generated getter for the "Plangroup" property
     * @return the "Plangroup" property value
     */
    @Nullable
    public String getPlangroup() {
        return StringValue.toNullable(getOptionalValue(plangroup));
    }

    /**
     * An auto-generated setter for the "Plangroup" property
     * @param plangroup the property value to set
     */
    public void setPlangroup(@Nullable final String plangroup) {
        setOptionalValue(InfoPneu.plangroup, StringValue.ofNullable(plangroup));
    }

    /**
     * An auto-generated getter for the "Catprofile" property
     * @return the "Catprofile" property value
     */
    @Nullable
    public String getCatprofile() {
        return StringValue.toNullable(getOptionalValue(catprofile));
    }

    /**
     * An auto-generated setter for the "Catprofile" property
     * @param catprofile the property value to set
     */
    public void setCatprofile(@Nullable final String catprofile) {
        setOptionalValue(InfoPneu.catprofile, StringValue.ofNullable(catprofile));
    }

    /**
     * An auto-generated getter for the "WorkCtr" property
     * @return the "WorkCtr" property value
     */
    @Nullable
    public String getWorkCtr() {
        return StringValue.toNullable(getOptionalValue(workCtr));
    }

    /**
     * An auto-generated setter for the "WorkCtr" property
     * @param workCtr the property value to set
     */
    public void setWorkCtr(@Nullable final String workCtr) {
        setOptionalValue(InfoPneu.workCtr, StringValue.ofNullable(workCtr));
    }

    /**
     * An auto-generated getter for the "Descript" property
     * @return the "Descript" property value
     */
    @Nullable
    public String getDescript() {
        return StringValue.toNullable(getOptionalValue(descript));
    }

    /**
     * An auto-generated setter for the "Descript" property
     * @param descript the property value to set
     */
    public void setDescript(@Nullable final String descript) {
        setOptionalValue(InfoPneu.descript, StringValue.ofNullable(descript));
    }

    /**
     * An auto-generated getter for the "Abcindic" property
     * @return the "Abcindic" property value
     */
    @Nullable
    public String getAbcindic() {
        return StringValue.toNullable(getOptionalValue(abcindic));
    }

    /**
     * An auto-generated setter for the "Abcindic" property
     * @param abcindic the property value to set
     */
    public void setAbcindic(@Nullable final String abcindic) {
        setOptionalValue(InfoPneu.abcindic, StringValue.ofNullable(abcindic));
    }

    /**
     * An auto-generated getter for the "Sortfield" property
     * @return the "Sortfield" property value
     */
    @Nullable
    public String getSortfield() {
        return StringValue.toNullable(getOptionalValue(sortfield));
    }

    /**
     * An auto-generated setter for the "Sortfield" property
     * @param sortfield the property value to set
     */
    public void setSortfield(@Nullable final String sortfield) {
        setOptionalValue(InfoPneu.sortfield, StringValue.ofNullable(sortfield));
    }

    /**
     * An auto-generated getter for the "Maintplant" property
     * @return the "Maintplant" property value
     */
    @Nullable
    public String getMaintplant() {
        return StringValue.toNullable(getOptionalValue(maintplant));
    }

    /**
     * An auto-generated setter for the "Maintplant" property
     * @param maintplant the property value to set
     */
    public void setMaintplant(@Nullable final String maintplant) {
        setOptionalValue(InfoPneu.maintplant, StringValue.ofNullable(maintplant));
    }

    /**
     * An auto-generated getter for the "Maintloc" property
     * @return the "Maintloc" property value
     */
    @Nullable
    public String getMaintloc() {
        return StringValue.toNullable(getOptionalValue(maintloc));
    }

    /**
     * An auto-generated setter for the "Maintloc" property
     * @param maintloc the property value to set
     */
    public void setMaintloc(@Nullable final String maintloc) {
        setOptionalValue(InfoPneu.maintloc, StringValue.ofNullable(maintloc));
    }

    /**
     * An auto-generated getter for the "Maintroom" property
     * @return the "Maintroom" property value
     */
    @Nullable
    public String getMaintroom() {
        return StringValue.toNullable(getOptionalValue(maintroom));
    }

    /**
     * An auto-generated setter for the "Maintroom" property
     * @param maintroom the property value to set
     */
    public void setMaintroom(@Nullable final String maintroom) {
        setOptionalValue(InfoPneu.maintroom, StringValue.ofNullable(maintroom));
    }

    /**
     * An auto-generated getter for the "Plsectn" property
     * @return the "Plsectn" property value
     */
    @Nullable
    public String getPlsectn() {
        return StringValue.toNullable(getOptionalValue(plsectn));
    }

    /**
     * An auto-generated setter for the "Plsectn" property
     * @param plsectn the property value to set
     */
    public void setPlsectn(@Nullable final String plsectn) {
        setOptionalValue(InfoPneu.plsectn, StringValue.ofNullable(plsectn));
    }

    /**
     * An auto-generated getter for the "PpWkctr" property
     * @return the "PpWkctr" property value
     */
    @Nullable
    public String getPpWkctr() {
        return StringValue.toNullable(getOptionalValue(ppWkctr));
    }

    /**
     * An auto-generated setter for the "PpWkctr" property
     * @param ppWkctr the property value to set
     */
    public void setPpWkctr(@Nullable final String ppWkctr) {
        setOptionalValue(InfoPneu.ppWkctr, StringValue.ofNullable(ppWkctr));
    }

    /**
     * An auto-generated getter for the "BusArea" property
     * @return the "BusArea" property value
     */
    @Nullable
    public String getBusArea() {
        return StringValue.toNullable(getOptionalValue(busArea));
    }

    /**
     * An auto-generated setter for the "BusArea" property
     * @param busArea the property value to set
     */
    public void setBusArea(@Nullable final String busArea) {
        setOptionalValue(InfoPneu.busArea, StringValue.ofNullable(busArea));
    }

    /**
     * An auto-generated getter for the "Costcenter" property
     * @return the "Costcenter" property value
     */
    @Nullable
    public String getCostcenter() {
        return StringValue.toNullable(getOptionalValue(costcenter));
    }

    /**
     * An auto-generated setter for the "Costcenter" property
     * @param costcenter the property value to set
     */
    public void setCostcenter(@Nullable final String costcenter) {
        setOptionalValue(InfoPneu.costcenter, StringValue.ofNullable(costcenter));
    }

    /**
     * An auto-generated getter for the "WbsElem" property
     * @return the "WbsElem" property value
     */
    @Nullable
    public String getWbsElem() {
        return StringValue.toNullable(getOptionalValue(wbsElem));
    }

    /**
     * An auto-generated setter for the "WbsElem" property
     * @param wbsElem the property value to set
     */
    public void setWbsElem(@Nullable final String wbsElem) {
        setOptionalValue(InfoPneu.wbsElem, StringValue.ofNullable(wbsElem));
    }

    /**
     * An auto-generated getter for the "CompCode" property
     * @return the "CompCode" property value
     */
    @Nullable
    public String getCompCode() {
        return StringValue.toNullable(getOptionalValue(compCode));
    }

    /**
     * An auto-generated setter for the "CompCode" property
     * @param compCode the property value to set
     */
    public void setCompCode(@Nullable final String compCode) {
        setOptionalValue(InfoPneu.compCode, StringValue.ofNullable(compCode));
    }

    /**
     * An auto-generated getter for the "AssetNo" property
     * @return the "AssetNo" property value
     */
    @Nullable
    public String getAssetNo() {
        return StringValue.toNullable(getOptionalValue(assetNo));
    }

    /**
     * An auto-generated setter for the "AssetNo" property
     * @param assetNo the property value to set
     */
    public void setAssetNo(@Nullable final String assetNo) {
        setOptionalValue(InfoPneu.assetNo, StringValue.ofNullable(assetNo));
    }

    /**
     * An auto-generated getter for the "SubNumber" property
     * @return the "SubNumber" property value
     */
    @Nullable
    public String getSubNumber() {
        return StringValue.toNullable(getOptionalValue(subNumber));
    }

    /**
     * An auto-generated setter for the "SubNumber" property
     * @param subNumber the property value to set
     */
    public void setSubNumber(@Nullable final String subNumber) {
        setOptionalValue(InfoPneu.subNumber, StringValue.ofNullable(subNumber));
    }

    /**
     * An auto-generated getter for the "Standorder" property
     * @return the "Standorder" property value
     */
    @Nullable
    public String getStandorder() {
        return StringValue.toNullable(getOptionalValue(standorder));
    }

    /**
     * An auto-generated setter for the "Standorder" property
     * @param standorder the property value to set
     */
    public void setStandorder(@Nullable final String standorder) {
        setOptionalValue(InfoPneu.standorder, StringValue.ofNullable(standorder));
    }

    /**
     * An auto-generated getter for the "Settlorder" property
     * @return the "Settlorder" property value
     */
    @Nullable
    public String getSettlorder() {
        return StringValue.toNullable(getOptionalValue(settlorder));
    }

    /**
     * An auto-generated setter for the "Settlorder" property
     * @param settlorder the property value to set
     */
    public void setSettlorder(@Nullable final String settlorder) {
        setOptionalValue(InfoPneu.settlorder, StringValue.ofNullable(settlorder));
    }

    /**
     * An auto-generated getter for the "SalesOrg" property
     * @return the "SalesOrg" property value
     */
    @Nullable
    public String getSalesOrg() {
        return StringValue.toNullable(getOptionalValue(salesOrg));
    }

    /**
     * An auto-generated setter for the "SalesOrg" property
     * @param salesOrg the property value to set
     */
    public void setSalesOrg(@Nullable final String salesOrg) {
        setOptionalValue(InfoPneu.salesOrg, StringValue.ofNullable(salesOrg));
    }

    /**
     * An auto-generated getter for the "DistrChan" property
     * @return the "DistrChan" property value
     */
    @Nullable
    public String getDistrChan() {
        return StringValue.toNullable(getOptionalValue(distrChan));
    }

    /**
     * An auto-generated setter for the "DistrChan" property
     * @param distrChan the property value to set
     */
    public void setDistrChan(@Nullable final String distrChan) {
        setOptionalValue(InfoPneu.distrChan, StringValue.ofNullable(distrChan));
    }

    /**
     * An auto-generated getter for the "Division" property
     * @return the "Division" property value
     */
    @Nullable
    public String getDivision() {
        return StringValue.toNullable(getOptionalValue(division));
    }

    /**
     * An auto-generated setter for the "Division" property
     * @param division the property value to set
     */
    public void setDivision(@Nullable final String division) {
        setOptionalValue(InfoPneu.division, StringValue.ofNullable(division));
    }

    /**
     * An auto-generated getter for the "SalesOff" property
     * @return the "SalesOff" property value
     */
    @Nullable
    public String getSalesOff() {
        return StringValue.toNullable(getOptionalValue(salesOff));
    }

    /**
     * An auto-generated setter for the "SalesOff" property
     * @param salesOff the property value to set
     */
    public void setSalesOff(@Nullable final String salesOff) {
        setOptionalValue(InfoPneu.salesOff, StringValue.ofNullable(salesOff));
    }

    /**
     * An auto-generated getter for the "SalesGrp" property
     * @return the "SalesGrp" property value
     */
    @Nullable
    public String getSalesGrp() {
        return StringValue.toNullable(getOptionalValue(salesGrp));
    }

    /**
     * An auto-generated setter for the "SalesGrp" property
     * @param salesGrp the property value to set
     */
    public void setSalesGrp(@Nullable final String salesGrp) {
        setOptionalValue(InfoPneu.salesGrp, StringValue.ofNullable(salesGrp));
    }

    /**
     * An auto-generated getter for the "ReadCrdat" property
     * @return the "ReadCrdat" property value
     */
    @Nullable
    public LocalDateTime getReadCrdat() {
        return LocalDateTime.castOptional(getOptionalValue(readCrdat));
    }

    /**
     * An auto-generated setter for the "ReadCrdat" property
     * @param readCrdat the property value to set
     */
    public void setReadCrdat(@Nullable final LocalDateTime readCrdat) {
        setOptionalValue(InfoPneu.readCrdat, readCrdat);
    }

    /**
     * An auto-generated getter for the "ReadCrnam" property
     * @return the "ReadCrnam" property value
     */
    @Nullable
    public String getReadCrnam() {
        return StringValue.toNullable(getOptionalValue(readCrnam));
    }

    /**
     * An auto-generated setter for the "ReadCrnam" property
     * @param readCrnam the property value to set
     */
    public void setReadCrnam(@Nullable final String readCrnam) {
        setOptionalValue(InfoPneu.readCrnam, StringValue.ofNullable(readCrnam));
    }

    /**
     * An auto-generated getter for the "ReadChdat" property
     * @return the "ReadChdat" property value
     */
    @Nullable
    public LocalDateTime getReadChdat() {
        return LocalDateTime.castOptional(getOptionalValue(readChdat));
    }

    /**
     * An auto-generated setter for the "ReadChdat" property
     * @param readChdat the property value to set
     */
    public void setReadChdat(@Nullable final LocalDateTime readChdat) {
        setOptionalValue(InfoPneu.readChdat, readChdat);
    }

    /**
     * An auto-generated getter for the "ReadChnam" property
     * @return the "ReadChnam" property value
     */
    @Nullable
    public String getReadChnam() {
        return StringValue.toNullable(getOptionalValue(readChnam));
    }

    /**
     * An auto-generated setter for the "ReadChnam" property
     * @param readChnam the property value to set
     */
    public void setReadChnam(@Nullable final String readChnam) {
        setOptionalValue(InfoPneu.readChnam, StringValue.ofNullable(readChnam));
    }

    /**
     * An auto-generated getter for the "ReadAdrnr" property
     * @return the "ReadAdrnr" property value
     */
    @Nullable
    public String getReadAdrnr() {
        return StringValue.toNullable(getOptionalValue(readAdrnr));
    }

    /**
     * An auto-generated setter for the "ReadAdrnr" property
     * @param readAdrnr the property value to set
     */
    public void setReadAdrnr(@Nullable final String readAdrnr) {
        setOptionalValue(InfoPneu.readAdrnr, StringValue.ofNullable(readAdrnr));
    }

    /**
     * An auto-generated getter for the "ConsttypeExternal" property
     * @return the "ConsttypeExternal" property value
     */
    @Nullable
    public String getConsttypeExternal() {
        return StringValue.toNullable(getOptionalValue(consttypeExternal));
    }

    /**
     * An auto-generated setter for the "ConsttypeExternal" property
     * @param consttypeExternal the property value to set
     */
    public void setConsttypeExternal(@Nullable final String consttypeExternal) {
        setOptionalValue(InfoPneu.consttypeExternal, StringValue.ofNullable(consttypeExternal));
    }

    /**
     * An auto-generated getter for the "ConsttypeGuid" property
     * @return the "ConsttypeGuid" property value
     */
    @Nullable
    public String getConsttypeGuid() {
        return StringValue.toNullable(getOptionalValue(consttypeGuid));
    }

    /**
     * An auto-generated setter for the "ConsttypeGuid" property
     * @param consttypeGuid the property value to set
     */
    public void setConsttypeGuid(@Nullable final String consttypeGuid) {
        setOptionalValue(InfoPneu.consttypeGuid, StringValue.ofNullable(consttypeGuid));
    }

    /**
     * An auto-generated getter for the "ConsttypeVersion" property
     * @return the "ConsttypeVersion" property value
     */
    @Nullable
    public String getConsttypeVersion() {
        return StringValue.toNullable(getOptionalValue(consttypeVersion));
    }

    /**
     * An auto-generated setter for the "ConsttypeVersion" property
     * @param consttypeVersion the property value to set
     */
    public void setConsttypeVersion(@Nullable final String consttypeVersion) {
        setOptionalValue(InfoPneu.consttypeVersion, StringValue.ofNullable(consttypeVersion));
    }

    /**
     * An auto-generated getter for the "ReadObjnr" property
     * @return the "ReadObjnr" property value
     */
    @Nullable
    public String getReadObjnr() {
        return StringValue.toNullable(getOptionalValue(readObjnr));
    }

    /**
     * An auto-generated setter for the "ReadObjnr" property
     * @param readObjnr the property value to set
     */
    public void setReadObjnr(@Nullable final String readObjnr) {
        setOptionalValue(InfoPneu.readObjnr, StringValue.ofNullable(readObjnr));
    }

    /**
     * An auto-generated getter for the "ShiftReportType" property
     * @return the "ShiftReportType" property value
     */
    @Nullable
    public String getShiftReportType() {
        return StringValue.toNullable(getOptionalValue(shiftReportType));
    }

    /**
     * An auto-generated setter for the "ShiftReportType" property
     * @param shiftReportType the property value to set
     */
    public void setShiftReportType(@Nullable final String shiftReportType) {
        setOptionalValue(InfoPneu.shiftReportType, StringValue.ofNullable(shiftReportType));
    }

    /**
     * An auto-generated getter for the "ShiftNoteNotificationType" property
     * @return the "ShiftNoteNotificationType" property value
     */
    @Nullable
    public String getShiftNoteNotificationType() {
        return StringValue.toNullable(getOptionalValue(shiftNoteNotificationType));
    }

    /**
     * An auto-generated setter for the "ShiftNoteNotificationType" property
     * @param shiftNoteNotificationType the property value to set
     */
    public void setShiftNoteNotificationType(@Nullable final String shiftNoteNotificationType) {
        setOptionalValue(InfoPneu.shiftNoteNotificationType, StringValue.ofNullable(shiftNoteNotificationType));
    }

    /**
     * An auto-generated getter for the "StartPoint" property
     * @return the "StartPoint" property value
     */
    @Nullable
    public String getStartPoint() {
        return StringValue.toNullable(getOptionalValue(startPoint));
    }

    /**
     * An auto-generated setter for the "StartPoint" property
     * @param startPoint the property value to set
     */
    public void setStartPoint(@Nullable final String startPoint) {
        setOptionalValue(InfoPneu.startPoint, StringValue.ofNullable(startPoint));
    }

    /**
     * An auto-generated getter for the "EndPoint" property
     * @return the "EndPoint" property value
     */
    @Nullable
    public String getEndPoint() {
        return StringValue.toNullable(getOptionalValue(endPoint));
    }

    /**
     * An auto-generated setter for the "EndPoint" property
     * @param endPoint the property value to set
     */
    public void setEndPoint(@Nullable final String endPoint) {
        setOptionalValue(InfoPneu.endPoint, StringValue.ofNullable(endPoint));
    }

    /**
     * An auto-generated getter for the "LinearLength" property
     * @return the "LinearLength" property value
     */
    @Nullable
    public String getLinearLength() {
        return StringValue.toNullable(getOptionalValue(linearLength));
    }

    /**
     * An auto-generated setter for the "LinearLength" property
     * @param linearLength the property value to set
     */
    public void setLinearLength(@Nullable final String linearLength) {
        setOptionalValue(InfoPneu.linearLength, StringValue.ofNullable(linearLength));
    }

    /**
     * An auto-generated getter for the "LinearUnit" property
     * @return the "LinearUnit" property value
     */
    @Nullable
    public String getLinearUnit() {
        return StringValue.toNullable(getOptionalValue(linearUnit));
    }

    /**
     * An auto-generated setter for the "LinearUnit" property
     * @param linearUnit the property value to set
     */
    public void setLinearUnit(@Nullable final String linearUnit) {
        setOptionalValue(InfoPneu.linearUnit, StringValue.ofNullable(linearUnit));
    }

    /**
     * An auto-generated getter for the "FirstOffsetTypeCode" property
     * @return the "FirstOffsetTypeCode" property value
     */
    @Nullable
    public String getFirstOffsetTypeCode() {
        return StringValue.toNullable(getOptionalValue(firstOffsetTypeCode));
    }

    /**
     * An auto-generated setter for the "FirstOffsetTypeCode" property
     * @param firstOffsetTypeCode the property value to set
     */
    public void setFirstOffsetTypeCode(@Nullable final String firstOffsetTypeCode) {
        setOptionalValue(InfoPneu.firstOffsetTypeCode, StringValue.ofNullable(firstOffsetTypeCode));
    }

    /**
     * An auto-generated getter for the "FirstOffsetValue" property
     * @return the "FirstOffsetValue" property value
     */
    @Nullable
    public String getFirstOffsetValue() {
        return StringValue.toNullable(getOptionalValue(firstOffsetValue));
    }

    /**
     * An auto-generated setter for the "FirstOffsetValue" property
     * @param firstOffsetValue the property value to set
     */
    public void setFirstOffsetValue(@Nullable final String firstOffsetValue) {
        setOptionalValue(InfoPneu.firstOffsetValue, StringValue.ofNullable(firstOffsetValue));
    }

    /**
     * An auto-generated getter for the "FirstOffsetUnit" property
     * @return the "FirstOffsetUnit" property value
     */
    @Nullable
    public String getFirstOffsetUnit() {
        return StringValue.toNullable(getOptionalValue(firstOffsetUnit));
    }

    /**
     * An auto-generated setter for the "FirstOffsetUnit" property
     * @param firstOffsetUnit the property value to set
     */
    public void setFirstOffsetUnit(@Nullable final String firstOffsetUnit) {
        setOptionalValue(InfoPneu.firstOffsetUnit, StringValue.ofNullable(firstOffsetUnit));
    }

    /**
     * An auto-generated getter for the "SecondOffsetTypeCode" property
     * @return the "SecondOffsetTypeCode" property value
     */
    @Nullable
    public String getSecondOffsetTypeCode() {
        return StringValue.toNullable(getOptionalValue(secondOffsetTypeCode));
    }

    /**
     * An auto-generated setter for the "SecondOffsetTypeCode" property
     * @param secondOffsetTypeCode the property value to set
     */
    public void setSecondOffsetTypeCode(@Nullable final String secondOffsetTypeCode) {
        setOptionalValue(InfoPneu.secondOffsetTypeCode, StringValue.ofNullable(secondOffsetTypeCode));
    }

    /**
     * An auto-generated getter for the "SecondOffsetValue" property
     * @return the "SecondOffsetValue" property value
     */
    @Nullable
    public String getSecondOffsetValue() {
        return StringValue.toNullable(getOptionalValue(secondOffsetValue));
    }

    /**
     * An auto-generated setter for the "SecondOffsetValue" property
     * @param secondOffsetValue the property value to set
     */
    public void setSecondOffsetValue(@Nullable final String secondOffsetValue) {
        setOptionalValue(InfoPneu.secondOffsetValue, StringValue.ofNullable(secondOffsetValue));
    }

    /**
     * An auto-generated getter for the "SecondOffsetUnit" property
     * @return the "SecondOffsetUnit" property value
     */
    @Nullable
    public String getSecondOffsetUnit() {
        return StringValue.toNullable(getOptionalValue(secondOffsetUnit));
    }

    /**
     * An auto-generated setter for the "SecondOffsetUnit" property
     * @param secondOffsetUnit the property value to set
     */
    public void setSecondOffsetUnit(@Nullable final String secondOffsetUnit) {
        setOptionalValue(InfoPneu.secondOffsetUnit, StringValue.ofNullable(secondOffsetUnit));
    }

    /**
     * An auto-generated getter for the "SecondOffsetUnitIso" property
     * @return the "SecondOffsetUnitIso" property value
     */
    @Nullable
    public String getSecondOffsetUnitIso() {
        return StringValue.toNullable(getOptionalValue(secondOffsetUnitIso));
    }

    /**
     * An auto-generated setter for the "SecondOffsetUnitIso" property
     * @param secondOffsetUnitIso the property value to set
     */
    public void setSecondOffsetUnitIso(@Nullable final String secondOffsetUnitIso) {
        setOptionalValue(InfoPneu.secondOffsetUnitIso, StringValue.ofNullable(secondOffsetUnitIso));
    }

    /**
     * An auto-generated getter for the "LinearUnitIso" property
     * @return the "LinearUnitIso" property value
     */
    @Nullable
    public String getLinearUnitIso() {
        return StringValue.toNullable(getOptionalValue(linearUnitIso));
    }

    /**
     * An auto-generated setter for the "LinearUnitIso" property
     * @param linearUnitIso the property value to set
     */
    public void setLinearUnitIso(@Nullable final String linearUnitIso) {
        setOptionalValue(InfoPneu.linearUnitIso, StringValue.ofNullable(linearUnitIso));
    }

    /**
     * An auto-generated getter for the "FirstOffsetUnitIso" property
     * @return the "FirstOffsetUnitIso" property value
     */
    @Nullable
    public String getFirstOffsetUnitIso() {
        return StringValue.toNullable(getOptionalValue(firstOffsetUnitIso));
    }

    /**
     * An auto-generated setter for the "FirstOffsetUnitIso" property
     * @param firstOffsetUnitIso the property value to set
     */
    public void setFirstOffsetUnitIso(@Nullable final String firstOffsetUnitIso) {
        setOptionalValue(InfoPneu.firstOffsetUnitIso, StringValue.ofNullable(firstOffsetUnitIso));
    }

    /**
     * An auto-generated getter for the "LinearReferencePattern" property
     * @return the "LinearReferencePattern" property value
     */
    @Nullable
    public String getLinearReferencePattern() {
        return StringValue.toNullable(getOptionalValue(linearReferencePattern));
    }

    /**
     * An auto-generated setter for the "LinearReferencePattern" property
     * @param linearReferencePattern the property value to set
     */
    public void setLinearReferencePattern(@Nullable final String linearReferencePattern) {
        setOptionalValue(InfoPneu.linearReferencePattern, StringValue.ofNullable(linearReferencePattern));
    }

    /**
     * An auto-generated getter for the "MarkerStartPoint" property
     * @return the "MarkerStartPoint" property value
     */
    @Nullable
    public String getMarkerStartPoint() {
        return StringValue.toNullable(getOptionalValue(markerStartPoint));
    }

    /**
     * An auto-generated setter for the "MarkerStartPoint" property
     * @param markerStartPoint the property value to set
     */
    public void setMarkerStartPoint(@Nullable final String markerStartPoint) {
        setOptionalValue(InfoPneu.markerStartPoint, StringValue.ofNullable(markerStartPoint));
    }

    /**
     * An auto-generated getter for the "MarkerDistanceStartPoint" property
     * @return the "MarkerDistanceStartPoint" property value
     */
    @Nullable
    public String getMarkerDistanceStartPoint() {
        return StringValue.toNullable(getOptionalValue(markerDistanceStartPoint));
    }

    /**
     * An auto-generated setter for the "MarkerDistanceStartPoint" property
     * @param markerDistanceStartPoint the property value to set
     */
    public void setMarkerDistanceStartPoint(@Nullable final String markerDistanceStartPoint) {
        setOptionalValue(InfoPneu.markerDistanceStartPoint, StringValue.ofNullable(markerDistanceStartPoint));
    }

    /**
     * An auto-generated getter for the "MarkerEndPoint" property
     * @return the "MarkerEndPoint" property value
     */
    @Nullable
    public String getMarkerEndPoint() {
        return StringValue.toNullable(getOptionalValue(markerEndPoint));
    }

    /**
     * An auto-generated setter for the "MarkerEndPoint" property
     * @param markerEndPoint the property value to set
     */
    public void setMarkerEndPoint(@Nullable final String markerEndPoint) {
        setOptionalValue(InfoPneu.markerEndPoint, StringValue.ofNullable(markerEndPoint));
    }

    /**
     * An auto-generated getter for the "MarkerDistanceEndPoint" property
     * @return the "MarkerDistanceEndPoint" property value
     */
    @Nullable
    public String getMarkerDistanceEndPoint() {
        return StringValue.toNullable(getOptionalValue(markerDistanceEndPoint));
    }

    /**
     * An auto-generated setter for the "MarkerDistanceEndPoint" property
     * @param markerDistanceEndPoint the property value to set
     */
    public void setMarkerDistanceEndPoint(@Nullable final String markerDistanceEndPoint) {
        setOptionalValue(InfoPneu.markerDistanceEndPoint, StringValue.ofNullable(markerDistanceEndPoint));
    }

    /**
     * An auto-generated getter for the "MarkerDistanceUnit" property
     * @return the "MarkerDistanceUnit" property value
     */
    @Nullable
    public String getMarkerDistanceUnit() {
        return StringValue.toNullable(getOptionalValue(markerDistanceUnit));
    }

    /**
     * An auto-generated setter for the "MarkerDistanceUnit" property
     * @param markerDistanceUnit the property value to set
     */
    public void setMarkerDistanceUnit(@Nullable final String markerDistanceUnit) {
        setOptionalValue(InfoPneu.markerDistanceUnit, StringValue.ofNullable(markerDistanceUnit));
    }

    /**
     * An auto-generated getter for the "MarkerDistanceUnitIso" property
     * @return the "MarkerDistanceUnitIso" property value
     */
    @Nullable
    public String getMarkerDistanceUnitIso() {
        return StringValue.toNullable(getOptionalValue(markerDistanceUnitIso));
    }

    /**
     * An auto-generated setter for "MarkerDistanceUnitIso" property
     * @param markerDistanceUnitIso the property value to set
     */
    public void setMarkerDistanceUnitIso(@Nullable final String markerDistanceUnitIso) {
        setOptionalValue(InfoPneu.markerDistanceUnitIso, StringValue.ofNullable(markerDistanceUnitIso));
    }

    /**
     * An auto-generated getter for the "Dot" property
     * @return the "Dot" property value
     */
    @Nullable
    public String getDot() {
        return StringValue.toNullable(getOptionalValue(dot));
    }

    /**
     * An auto-generated setter for the "Dot" property
     * @param dot the property value to set
     */
    public void setDot(@Nullable final String dot) {
        setOptionalValue(InfoPneu.dot, StringValue.ofNullable(dot));
    }

    /**
     * An auto-generated getter for the "IdDimensao" property
     * @return the "IdDimensao" property value
     */
    @Nullable
    public String getIdDimensao() {
        return StringValue.toNullable(getOptionalValue(idDimensao));
    }

    /**
     * An auto-generated setter for the "IdDimensao" property
     * @param idDimensao the property value to set
     */
    public void setIdDimensao(@Nullable final String idDimensao) {
        setOptionalValue(InfoPneu.idDimensao, StringValue.ofNullable(idDimensao));
    }

    /**
     * An auto-generated getter for the "NumNota" property
     * @return the "NumNota" property value
     */
    @Nullable
    public String getNumNota() {
        return StringValue.toNullable(getOptionalValue(numNota));
    }

    /**
     * An auto-generated setter for the "NumNota" property
     * @param numNota the property value to set
     */
    public void setNumNota(@Nullable final String numNota) {
        setOptionalValue(InfoPneu.numNota, StringValue.ofNullable(numNota));
    }

    /**
     * An auto-generated getter for the "DesenhoPneu" property
     * @return the "DesenhoPneu" property value
     */
    @Nullable
    public String getDesenhoPneu() {
        return StringValue.toNullable(getOptionalValue(desenhoPneu));
    }

    /**
     * An auto-generated setter for the "DesenhoPneu" property
     * @param desenhoPneu the property value to set
     */
    public void setDesenhoPneu(@Nullable final String desenhoPneu) {
        setOptionalValue(InfoPneu.desenhoPneu, StringValue.ofNullable(desenhoPneu));
    }

    /**
     * An auto-generated getter for the "Durabilidade01" property
     * @return the "Durabilidade01" property value
     */
    @Nullable
    public String getDurabilidade01() {
        return StringValue.toNullable(getOptionalValue(durabilidade01));
    }

    /**
     * An auto-generated setter for the "Durabilidade01" property
     * @param durabilidade01 the property value to set
     */
    public void setDurabilidade01(@Nullable final String durabilidade01) {
        setOptionalValue(InfoPneu.durabilidade01, StringValue.ofNullable(durabilidade01));
    }

    /**
     * An auto-generated getter for the "Durabilidade02" property
     * @return the "Durabilidade02" property value
     */
    @Nullable
    public String getDurabilidade02() {
        return StringValue.toNullable(getOptionalValue(durabilidade02));
    }

    /**
     * An auto-generated setter for the "Durabilidade02" property
     * @param durabilidade02 the property value to set
     */
    public void setDurabilidade02(@Nullable final String durabilidade02) {
        setOptionalValue(InfoPneu.durabilidade02, StringValue.ofNullable(durabilidade02));
    }

    /**
     * An auto-generated getter for the "Durabilidade03" property
     * @return the "Durabilidade03" property value
     */
    @Nullable
    public String getDurabilidade03() {
        return StringValue.toNullable(getOptionalValue(durabilidade03));
    }

    /**
     * An auto-generated setter for the "Durabilidade03" property
     * @param durabilidade03 the property value to set
     */
    public void setDurabilidade03(@Nullable final String durabilidade03) {
        setOptionalValue(InfoPneu.durabilidade03, StringValue.ofNullable(durabilidade03));
    }

    /**
     * An auto-generated getter for the "Durabilidade04" property
     * @return the "Durabilidade04" property value
     */
    @Nullable
    public String getDurabilidade04() {
        return StringValue.toNullable(getOptionalValue(durabilidade04));
    }

    /**
     * An auto-generated setter for the "Durabilidade04" property
     * @param durabilidade04 the property value to set
     */
    public void setDurabilidade04(@Nullable final String durabilidade04) {
        setOptionalValue(InfoPneu.durabilidade04, StringValue.ofNullable(durabilidade04));
    }

    /**
     * An auto-generated getter for the "Durabilidade05" property
     * @return the "Durabilidade05" property value
     */
    @Nullable
    public String getDurabilidade05() {
        return StringValue.toNullable(getOptionalValue(durabilidade05));
    }

    /**
     * An auto-generated setter for the "Durabilidade05" property
     * @param durabilidade05 the property value to set
     */
    public void setDurabilidade05(@Nullable final String durabilidade05) {
        setOptionalValue(InfoPneu.durabilidade05, StringValue.ofNullable(durabilidade05));
    }

    /**
     * An auto-generated getter for the "IdAplicacao" property
     * @return the "IdAplicacao" property value
     */
    @Nullable
    public String getIdAplicacao() {
        return StringValue.toNullable(getOptionalValue(idAplicacao));
    }

    /**
     * An auto-generated setter for the "IdAplicacao" property
     * @param idAplicacao the property value to set
     */
    public void setIdAplicacao(@Nullable final String idAplicacao) {
        setOptionalValue(InfoPneu.idAplicacao, StringValue.ofNullable(idAplicacao));
    }

    /**
     * An auto-generated getter for the "IdEstrutura" property
     * @return the "IdEstrutura" property value
     */
    @Nullable
    public String getIdEstrutura() {
        return StringValue.toNullable(getOptionalValue(idEstrutura));
    }

    /**
     * An auto-generated setter for the "IdEstrutura" property
     * @param idEstrutura the property value to set
     */
    public void setIdEstrutura(@Nullable final String idEstrutura) {
        setOptionalValue(InfoPneu.idEstrutura, StringValue.ofNullable(idEstrutura));
    }

    /**
     * An auto-generated getter for the "Posicao" property
     * @return the "Posicao" property value
     */
    @Nullable
    public String getPosicao() {
        return StringValue.toNullable(getOptionalValue(posicao));
    }

    /**
     * An auto-generated setter for the "Posicao" property
     * @param posicao the property value to set
     */
    public void setPosicao(@Nullable final String posicao) {
        setOptionalValue(InfoPneu.posicao, StringValue.ofNullable(posicao));
    }

    /**
     * An auto-generated getter for the "Eixo" property
     * @return the "Eixo" property value
     */
    @Nullable
    public String getEixo() {
        return StringValue.toNullable(getOptionalValue(eixo));
    }

    /**
     * An auto-generated setter for the "Eixo" property
     * @param eixo the property value to set
     */
    public void setEixo(@Nullable final String eixo) {
        setOptionalValue(InfoPneu.eixo, StringValue.ofNullable(eixo));
    }

    /**
     * An auto-generated getter for the "DtDesativ" property
     * @return the "DtDesativ" property value
     */
    @Nullable
    public LocalDateTime getDtDesativ() {
        return LocalDateTime.castOptional(getOptionalValue(dtDesativ));
    }

    /**
     * An auto-generated setter for the "DtDesativ" property
     * @param dtDesativ the property value to set
     */
    public void setDtDesativ(@Nullable final LocalDateTime dtDesativ) {
        setOptionalValue(InfoPneu.dtDesativ, dtDesativ);
    }

    /**
     * An auto-generated getter for the "IdMotivo" property
     * @return the "IdMotivo" property value
     */
    @Nullable
    public String getIdMotivo() {
        return StringValue.toNullable(getOptionalValue(idMotivo));
    }

    /**
     * An auto-generated setter for the "IdMotivo" property
     * @param idMotivo the property value to set
     */
    public void setIdMotivo(@Nullable final String idMotivo) {
        setOptionalValue(InfoPneu.idMotivo, StringValue.ofNullable(idMotivo));
    }

    /**
     * An auto-generated getter for the "IdCausa" property
     * @return the "IdCausa" property value
     */
    @Nullable
    public String getIdCausa() {
        return StringValue.toNullable(getOptionalValue(idCausa));
    }

    /**
     * An auto-generated setter for the "IdCausa" property
     * @param idCausa the property value to set
     */
    public void setIdCausa(@Nullable final String idCausa) {
        setOptionalValue(InfoPneu.idCausa, StringValue.ofNullable(idCausa));
    }

    /**
     * An auto-generated getter for the "IdDestino" property
     * @return the "IdDestino" property value
     */
    @Nullable
    public String getIdDestino() {
        return StringValue.toNullable(getOptionalValue(idDestino));
    }

    /**
     * An auto-generated setter for the "IdDestino" property
     * @param idDestino the property value to set
     */
    public void setIdDestino(@Nullable final String idDestino) {
        setOptionalValue(InfoPneu.idDestino, StringValue.ofNullable(idDestino));
    }

    /**
     * An auto-generated getter for the "ValorVenda" property
     * @return the "ValorVenda" property value
     */
    @Nullable
    public BigDecimal getValorVenda() {
        return DecimalValue.toNullable(getOptionalValue(valorVenda));
    }

    /**
     * An auto-generated setter for the "ValorVenda" property
     * @param valorVenda the property value to set
     */
    public void setValorVenda(@Nullable final BigDecimal valorVenda) {
        setOptionalValue(InfoPneu.valorVenda, DecimalValue.ofNullable(valorVenda));
    }

    /**
     * An auto-generated getter for the "VidaAtual" property
     * @return the "VidaAtual" property value
     */
    @Nullable
    public String getVidaAtual() {
        return StringValue.toNullable(getOptionalValue(vidaAtual));
    }

    /**
     * An auto-generated setter for the "VidaAtual" property
     * @param vidaAtual the property value to set
     */
    public void setVidaAtual(@Nullable final String vidaAtual) {
        setOptionalValue(InfoPneu.vidaAtual, StringValue.ofNullable(vidaAtual));
    }

    /**
     * An auto-generated getter for the "QtdeEstepe" property
     * @return the "QtdeEstepe" property value
     */
    @Nullable
    public String getQtdeEstepe() {
        return StringValue.toNullable(getOptionalValue(qtdeEstepe));
    }

    /**
     * An auto-generated setter for the "QtdeEstepe" property
     * @param qtdeEstepe the property value to set
     */
    public void setQtdeEstepe(@Nullable final String qtdeEstepe) {
        setOptionalValue(InfoPneu.qtdeEstepe, StringValue.ofNullable(qtdeEstepe));
    }

    /**
     * An auto-generated getter for the "PosicaoSr" property
     * @return the "PosicaoSr" property value
     */
    @Nullable
    public String getPosicaoSr() {
        return StringValue.toNullable(getOptionalValue(posicaoSr));
    }

    /**
     * An auto-generated setter for the "PosicaoSr" property
     * @param posicaoSr the property value to set
     */
    public void setPosicaoSr(@Nullable final String posicaoSr) {
        setOptionalValue(InfoPneu.posicaoSr, StringValue.ofNullable(posicaoSr));
    }

    /**
     * An auto-generated getter for the "CorVeiculo" property
     * @return the "CorVeiculo" property value
     */
    @Nullable
    public String getCorVeiculo() {
        return StringValue.toNullable(getOptionalValue(corVeiculo));
    }

    /**
     * An auto-generated setter for the "CorVeiculo" property
     * @param corVeiculo the property value to set
     */
    public void setCorVeiculo(@Nullable final String corVeiculo) {
        setOptionalValue(InfoPneu.corVeiculo, StringValue.ofNullable(corVeiculo));
    }

    /**
     * An auto-generated getter for the "CidadeVeiculo" property
     * @return the "CidadeVeiculo" property value
     */
    @Nullable
    public String getCidadeVeiculo() {
        return StringValue.toNullable(getOptionalValue(cidadeVeiculo));
    }

    /**
     * An auto-generated setter for the "CidadeVeiculo" property
     * @param cidadeVeiculo the property value to set
     */
    public void setCidadeVeiculo(@Nullable final String cidadeVeiculo) {
        setOptionalValue(InfoPneu.cidadeVeiculo, StringValue.ofNullable(cidadeVeiculo));
    }

    /**
     * An auto-generated getter for the "Rntrc" property
     * @return the "Rntrc" property value
     */
    @Nullable
    public String getRntrc() {
        return StringValue.toNullable(getOptionalValue(rntrc));
    }

    /**
     * An auto-generated setter for the "Rntrc" property
     * @param rntrc the property value to set
     */
    public void setRntrc(@Nullable final String rntrc) {
        setOptionalValue(InfoPneu.rntrc, StringValue.ofNullable(rntrc));
    }

    /**
     * An auto-generated getter for the "DtEmisRntrc" property
     * @return the "DtEmisRntrc" property value
     */
    @Nullable
    public LocalDateTime getDtEmisRntrc() {
        return LocalDateTime.castOptional(getOptionalValue(dtEmisRntrc));
    }

    /**
     * An auto-generated setter for the "DtEmisRntrc" property
     * @param dtEmisRntrc the property value to set
     */
    public void setDtEmisRntrc(@Nullable final LocalDateTime dtEmisRntrc) {
        setOptionalValue(InfoPneu.dtEmisRntrc, dtEmisRntrc);
    }

    /**
     * An auto-generated getter for the "DtVencRntrc" property
     * @return the "DtVencRntrc" property value
     */
    @Nullable
    public LocalDateTime getDtVencRntrc() {
        return LocalDateTime.castOptional(getOptionalValue(dtVencRntrc));
    }

    /**
     * An auto-generated setter for the "DtVencRntrc" property
     * @param dtVencRntrc the property value to set
     */
    public void setDtVencRntrc(@Nullable final LocalDateTime dtVencRntrc) {
        setOptionalValue(InfoPneu.dtVencRntrc, dtVencRntrc);
    }

    /**
     * An auto-generated getter for the "ChassiRemarcado" property
     * @return the "ChassiRemarcado" property value
     */
    @Nullable
    public String getChassiRemarcado() {
        return StringValue.toNullable(getOptionalValue(chassiRemarcado));
    }

    /**
     * An auto-generated setter for the "ChassiRemarcado" property
     * @param chassiRemarcado the property value to set
     */
    public void setChassiRemarcado(@Nullable final String chassiRemarcado) {
        setOptionalValue(InfoPneu.chassiRemarcado, StringValue.ofNullable(chassiRemarcado));
    }

    /**
     * An auto-generated getter for the "DtValidAntt" property
     * @return the "DtValidAntt" property value
     */
    @Nullable
    public LocalDateTime getDtValidAntt() {
        return LocalDateTime.castOptional(getOptionalValue(dtValidAntt));
    }

    /**
     * An auto-generated setter for the "DtValidAntt" property
     * @param dtValidAntt the property value to set
     */
    public void setDtValidAntt(@Nullable final LocalDateTime dtValidAntt) {
        setOptionalValue(InfoPneu.dtValidAntt, dtValidAntt);
    }

    /**
     * An auto-generated getter for the "Rastreador" property
     * @return the "Rastreador" property value
     */
    @Nullable
    public Boolean getRastreador() {
        // The Boolean is nullable: null means the property is absent, which is not the same as
        // false. Callers that unbox it directly will fail on null.
        return BooleanValue.toNullable(getOptionalValue(rastreador));
    }

    /**
     * An auto-generated setter for the "Rastreador" property
     * @param rastreador the property value to set
     */
    public void setRastreador(@Nullable final Boolean rastreador) {
        // Passing null stores an absent value, not false.
        setOptionalValue(InfoPneu.rastreador, BooleanValue.ofNullable(rastreador));
    }

    /**
     * An auto-generated getter for the "TipoRastreador" property
     * @return the "TipoRastreador" property value
     */
    @Nullable
    public String getTipoRastreador() {
        return StringValue.toNullable(getOptionalValue(tipoRastreador));
    }

    /**
     * An auto-generated setter for the "TipoRastreador" property
     * @param tipoRastreador the property value to set
     */
    public void setTipoRastreador(@Nullable final String tipoRastreador) {
        setOptionalValue(InfoPneu.tipoRastreador, StringValue.ofNullable(tipoRastreador));
    }

    /**
     * An auto-generated getter for the "Licenciado" property
     * @return the "Licenciado" property value
     */
    @Nullable
    public Boolean getLicenciado() {
        return BooleanValue.toNullable(getOptionalValue(licenciado));
    }

    /**
     * An auto-generated setter for the "Licenciado" property
     * @param licenciado the property value to set
     */
    public void setLicenciado(@Nullable final Boolean licenciado) {
        setOptionalValue(InfoPneu.licenciado, BooleanValue.ofNullable(licenciado));
    }

    /**
     * An auto-generated getter for the "DtLicenciamento" property
     * @return the "DtLicenciamento" property value
     */
    @Nullable
    public LocalDateTime getDtLicenciamento() {
        return LocalDateTime.castOptional(getOptionalValue(dtLicenciamento));
    }

    /**
     * An auto-generated setter for the "DtLicenciamento" property
     * @param dtLicenciamento the property value to set
     */
    public void setDtLicenciamento(@Nullable final LocalDateTime dtLicenciamento) {
        setOptionalValue(InfoPneu.dtLicenciamento, dtLicenciamento);
    }

    /**
     * An auto-generated getter for the "MmaaaaLicenciamento" property
     * @return the "MmaaaaLicenciamento" property value
     */
    @Nullable
    public String getMmaaaaLicenciamento() {
        return StringValue.toNullable(getOptionalValue(mmaaaaLicenciamento));
    }

    /**
     * An auto-generated setter for the "MmaaaaLicenciamento" property
     * @param mmaaaaLicenciamento the property value to set
     */
    public void setMmaaaaLicenciamento(@Nullable final String mmaaaaLicenciamento) {
        setOptionalValue(InfoPneu.mmaaaaLicenciamento, StringValue.ofNullable(mmaaaaLicenciamento));
    }

    /**
     * An auto-generated getter for the "Renavam" property
     * @return the "Renavam" property value
     */
    @Nullable
    public String getRenavam() {
        return StringValue.toNullable(getOptionalValue(renavam));
    }

    /**
     * An auto-generated setter for the "Renavam" property
     * @param renavam the property value to set
     */
    public void setRenavam(@Nullable final String renavam) {
        setOptionalValue(InfoPneu.renavam, StringValue.ofNullable(renavam));
    }

    /**
     * An auto-generated getter for the "UfPlaca" property
     * @return the "UfPlaca" property value
     */
    @Nullable
    public String getUfPlaca() {
        return StringValue.toNullable(getOptionalValue(ufPlaca));
    }

    /**
     * An auto-generated setter for the "UfPlaca" property
     * @param ufPlaca the property value to set
     */
    public void setUfPlaca(@Nullable final String ufPlaca) {
        setOptionalValue(InfoPneu.ufPlaca, StringValue.ofNullable(ufPlaca));
    }

    /**
     * An auto-generated getter for the "Restricao" property
     * @return the "Restricao" property value
     */
    @Nullable
    public Boolean getRestricao() {
        return BooleanValue.toNullable(getOptionalValue(restricao));
    }

    /**
     * An auto-generated setter for the "Restricao" property
     * @param restricao the property value to set
     */
    public void setRestricao(@Nullable final Boolean restricao) {
        setOptionalValue(InfoPneu.restricao, BooleanValue.ofNullable(restricao));
    }

    /**
     * An auto-generated getter for the "Motivo" property
     * @return the "Motivo" property value
     */
    @Nullable
    public String getMotivo() {
        return StringValue.toNullable(getOptionalValue(motivo));
    }

    /**
     * An auto-generated setter for the "Motivo" property
     * @param motivo the property value to set
     */
    public void setMotivo(@Nullable final String motivo) {
        setOptionalValue(InfoPneu.motivo, StringValue.ofNullable(motivo));
    }

    /**
     * An auto-generated getter for the "Marca" property
     * @return the "Marca" property value
     */
    @Nullable
    public String getMarca() {
        return StringValue.toNullable(getOptionalValue(marca));
    }

    /**
     * An auto-generated setter for the "Marca" property
     * @param marca the property value to set
     */
    public void setMarca(@Nullable final String marca) {
        setOptionalValue(InfoPneu.marca, StringValue.ofNullable(marca));
    }

    /**
     * An auto-generated getter for the "Tptrns" property
     * @return the "Tptrns" property value
     */
    @Nullable
    public String getTptrns() {
        return StringValue.toNullable(getOptionalValue(tptrns));
    }

    /**
     * An auto-generated setter for the "Tptrns" property
     * @param tptrns the property value to set
     */
    public void setTptrns(@Nullable final String tptrns) {
        setOptionalValue(InfoPneu.tptrns, StringValue.ofNullable(tptrns));
    }

    /**
     * An auto-generated getter for the "Vlequi" property
     * @return the "Vlequi" property value
     */
    @Nullable
    public BigDecimal getVlequi() {
        return DecimalValue.toNullable(getOptionalValue(vlequi));
    }

    /**
     * An auto-generated setter for the "Vlequi" property
     * @param vlequi the property value to set
     */
    public void setVlequi(@Nullable final BigDecimal vlequi) {
        setOptionalValue(InfoPneu.vlequi, DecimalValue.ofNullable(vlequi));
    }

    /**
     * An auto-generated getter for the "Flsutl" property
     * @return the "Flsutl" property value
     */
    @Nullable
    public Boolean getFlsutl() {
        return BooleanValue.toNullable(getOptionalValue(flsutl));
    }

    /**
     * An auto-generated setter for the "Flsutl" property
     * @param flsutl the property value to set
     */
    public void setFlsutl(@Nullable final Boolean flsutl) {
        setOptionalValue(InfoPneu.flsutl, BooleanValue.ofNullable(flsutl));
    }

    /**
     * An auto-generated getter for the "Flinativo" property
     * @return the "Flinativo" property value
     */
    @Nullable
    public Boolean getFlinativo() {
        return BooleanValue.toNullable(getOptionalValue(flinativo));
    }

    /**
     * An auto-generated setter for the "Flinativo" property
     * @param flinativo the property value to set
     */
    public void setFlinativo(@Nullable final Boolean flinativo) {
        setOptionalValue(InfoPneu.flinativo, BooleanValue.ofNullable(flinativo));
    }

    /**
     * An auto-generated getter for the "Dsmin" property
     * @return the "Dsmin" property value
     */
    @Nullable
    public String getDsmin() {
        return StringValue.toNullable(getOptionalValue(dsmin));
    }

    /**
     * An auto-generated setter for the "Dsmin" property
     * @param dsmin the property value to set
     */
    public void setDsmin(@Nullable final String dsmin) {
        setOptionalValue(InfoPneu.dsmin, StringValue.ofNullable(dsmin));
    }

    /**
     * An auto-generated getter for the "Dtmed" property
     * @return the "Dtmed" property value
     */
    @Nullable
    public LocalDateTime getDtmed() {
        return LocalDateTime.castOptional(getOptionalValue(dtmed));
    }

    /**
     * An auto-generated setter for the "Dtmed" property
     * @param dtmed the property value to set
     */
    public void setDtmed(@Nullable final LocalDateTime dtmed) {
        setOptionalValue(InfoPneu.dtmed, dtmed);
    }

    /**
     * An auto-generated getter for the "Flgvd" property
     * @return the "Flgvd" property value
     */
    @Nullable
    public String getFlgvd() {
        return StringValue.toNullable(getOptionalValue(flgvd));
    }

    /**
     * An auto-generated setter for the "Flgvd" property
     * @param flgvd the property value to set
     */
    public void setFlgvd(@Nullable final String flgvd) {
        setOptionalValue(InfoPneu.flgvd, StringValue.ofNullable(flgvd));
    }

    /**
     * An auto-generated getter for the "DescDimensao" property
     * @return the "DescDimensao" property value
     */
    @Nullable
    public String getDescDimensao() {
        return StringValue.toNullable(getOptionalValue(descDimensao));
    }

    /**
     * An auto-generated setter for the "DescDimensao" property
     * @param descDimensao the property value to set
     */
    public void setDescDimensao(@Nullable final String descDimensao) {
        setOptionalValue(InfoPneu.descDimensao, StringValue.ofNullable(descDimensao));
    }

    /**
     * An auto-generated getter for the "DescAplicacao" property
     * @return the "DescAplicacao" property value
     */
    @Nullable
    public String getDescAplicacao() {
        return StringValue.toNullable(getOptionalValue(descAplicacao));
    }

    /**
     * An auto-generated setter for the "DescAplicacao" property
     * @param descAplicacao the property value to set
     */
    public void setDescAplicacao(@Nullable final String descAplicacao) {
        setOptionalValue(InfoPneu.descAplicacao, StringValue.ofNullable(descAplicacao));
    }

    /**
     * An auto-generated getter for the "DescEstrutura" property
     * @return the "DescEstrutura" property value
     */
    @Nullable
    public String getDescEstrutura() {
        return StringValue.toNullable(getOptionalValue(descEstrutura));
    }

    /**
     * An auto-generated setter for the "DescEstrutura" property
     * @param descEstrutura the property value to set
     */
    public void setDescEstrutura(@Nullable final String descEstrutura) {
        setOptionalValue(InfoPneu.descEstrutura, StringValue.ofNullable(descEstrutura));
    }

    /**
     * An auto-generated getter for the "DescMotivo" property
     * @return the "DescMotivo" property value
     */
    @Nullable
    public String getDescMotivo() {
        return StringValue.toNullable(getOptionalValue(descMotivo));
    }

    /**
     * An auto-generated setter for the "DescMotivo" property
     * @param descMotivo the property value to set
     */
    public void setDescMotivo(@Nullable final String descMotivo) {
        setOptionalValue(InfoPneu.descMotivo, StringValue.ofNullable(descMotivo));
    }

    /**
     * An auto-generated getter for the "DescCausa" property
     * @return the "DescCausa" property value
     */
    @Nullable
    public String getDescCausa() {
        return StringValue.toNullable(getOptionalValue(descCausa));
    }

    /**
     * An auto-generated setter for the "DescCausa" property
     * @param descCausa the property value to set
     */
    public void setDescCausa(@Nullable final String descCausa) {
        setOptionalValue(InfoPneu.descCausa, StringValue.ofNullable(descCausa));
    }

    /**
     * An auto-generated getter for the "DescDestino" property
     * @return the "DescDestino" property value
     */
    @Nullable
    public String getDescDestino() {
        return StringValue.toNullable(getOptionalValue(descDestino));
    }

    /**
     * An auto-generated setter for the "DescDestino" property
     * @param descDestino the property value to set
     */
    public void setDescDestino(@Nullable final String descDestino) {
        setOptionalValue(InfoPneu.descDestino, StringValue.ofNullable(descDestino));
    }

    /**
     * An auto-generated getter for the "DescDesenhoPneu" property
     * @return the "DescDesenhoPneu" property value
     */
    @Nullable
    public String getDescDesenhoPneu() {
        return StringValue.toNullable(getOptionalValue(descDesenhoPneu));
    }

    /**
     * An auto-generated setter for the "DescDesenhoPneu" property
     * @param descDesenhoPneu the property value to set
     */
    public void setDescDesenhoPneu(@Nullable final String descDesenhoPneu) {
        setOptionalValue(InfoPneu.descDesenhoPneu, StringValue.ofNullable(descDesenhoPneu));
    }

    /**
     * An auto-generated getter for the "Estat" property
     * @return the "Estat" property value
     */
    @Nullable
    public String getEstat() {
        return StringValue.toNullable(getOptionalValue(estat));
    }

    /**
     * An auto-generated setter for the "Estat" property
     * @param estat the property value to set
     */
    public void setEstat(@Nullable final String estat) {
        setOptionalValue(InfoPneu.estat, StringValue.ofNullable(estat));
    }

    /**
     * An auto-generated getter for the "Txt30" property
     * @return the "Txt30" property value
     */
    @Nullable
    public String getTxt30() {
        return StringValue.toNullable(getOptionalValue(txt30));
    }

    /**
     * An auto-generated setter for the "Txt30" property
     * @param txt30 the property value to set
     */
    public void setTxt30(@Nullable final String txt30) {
        setOptionalValue(InfoPneu.txt30, StringValue.ofNullable(txt30));
    }

    /**
     * An auto-generated getter for the "TaxaUtil" property
     * @return the "TaxaUtil" property value
     */
    @Nullable
    public BigDecimal getTaxaUtil() {
        return DecimalValue.toNullable(getOptionalValue(taxaUtil));
    }

    /**
     * An auto-generated setter for the "TaxaUtil" property
     * @param taxaUtil the property value to set
     */
    public void setTaxaUtil(@Nullable final BigDecimal taxaUtil) {
        setOptionalValue(InfoPneu.taxaUtil, DecimalValue.ofNullable(taxaUtil));
    }

    /**
     * An auto-generated getter for the "Calibragem" property
     * @return the "Calibragem" property value
     */
    @Nullable
    public String getCalibragem() {
        return StringValue.toNullable(getOptionalValue(calibragem));
    }

    /**
     * An auto-generated setter for the "Calibragem" property
     * @param calibragem the property value to set
     */
    public void setCalibragem(@Nullable final String calibragem) {
        setOptionalValue(InfoPneu.calibragem, StringValue.ofNullable(calibragem));
    }

    /**
     * An auto-generated getter for the "Desgaste" property
     * @return the "Desgaste" property value
     */
    @Nullable
    public Integer getDesgaste() {
        // "Desgaste" is an unsigned byte property, so its values lie in 0 to 255 even though the
        // Java type is Integer. Null means absent.
        return UnsignedByte.toNullable(getOptionalValue(desgaste));
    }

    /**
     * An auto-generated setter for the "Desgaste" property
     * @param desgaste the property value to set
     */
    public void setDesgaste(@Nullable final Integer desgaste) {
        // Only values in 0 to 255 fit an unsigned byte. A caller passing, for example, 300 or -1
        // is outside the property's range, so callers must keep the value within it.
        setOptionalValue(InfoPneu.desgaste, UnsignedByte.ofNullable(desgaste));
    }

    /**
     * An auto-generated getter for the "VidaMax" property
     * @return the "VidaMax" property value
     */
    @Nullable
    public String getVidaMax() {
        return StringValue.toNullable(getOptionalValue(vidaMax));
    }

    /**
     * An auto-generated setter for the "VidaMax" property
     * @param vidaMax the property value to set
     */
    public void setVidaMax(@Nullable final String vidaMax) {
        setOptionalValue(InfoPneu.vidaMax, StringValue.ofNullable(vidaMax));
    }

    /**
     * An auto-generated getter for the "CustoNovo" property
     * @return the "CustoNovo" property value
     */
    @Nullable
    public BigDecimal getCustoNovo() {
        return DecimalValue.toNullable(getOptionalValue(custoNovo));
    }

    /**
     * An auto-generated setter for the "CustoNovo" property
     * @param custoNovo the property value to set
     */
    public void setCustoNovo(@Nullable final BigDecimal custoNovo) {
        setOptionalValue(InfoPneu.custoNovo, DecimalValue.ofNullable(custoNovo));
    }

    /**
     * An auto-generated getter for the "CustoRefo" property
     * @return the "CustoRefo" property value
     */
    @Nullable
    public BigDecimal getCustoRefo() {
        return DecimalValue.toNullable(getOptionalValue(custoRefo));
    }

    /**
     * An auto-generated setter for the "CustoRefo" property
     * @param custoRefo the property value to set
     */
    public void setCustoRefo(@Nullable final BigDecimal custoRefo) {
        setOptionalValue(InfoPneu.custoRefo, DecimalValue.ofNullable(custoRefo));
    }

    /**
     * An auto-generated getter for the "ProjHoras" property
     * @return the "ProjHoras" property value
     */
    @Nullable
    public Integer getProjHoras() {
        // "ProjHoras" is a 32-bit integer property; null means absent. This differs from
        // "Desgaste", which uses an unsigned byte despite also being exposed as Integer.
        return IntValue.toNullable(getOptionalValue(projHoras));
    }

    /**
     * An auto-generated setter for the "ProjHoras" property
     * @param projHoras the property value to set
     */
    public void setProjHoras(@Nullable final Integer projHoras) {
        // A null argument clears the property rather than storing zero.
        setOptionalValue(InfoPneu.projHoras, IntValue.ofNullable(projHoras));
    }

    /**
     * An auto-generated getter for the "ProjMes" property
     * @return the "ProjMes" property value
     */
    @Nullable
    public BigDecimal getProjMes() {
        return DecimalValue.toNullable(getOptionalValue(projMes));
    }

    /**
     * An auto-generated setter for the "ProjMes" property
     * @param projMes the property value to set
     */
    public void setProjMes(@Nullable final BigDecimal projMes) {
        setOptionalValue(InfoPneu.projMes, DecimalValue.ofNullable(projMes));
    }

    /**
     * An auto-generated getter for the "Spmon" property
     * @return the "Spmon" property value
     */
    @Nullable
    public String getSpmon() {
        return StringValue.toNullable(getOptionalValue(spmon));
    }

    /**
     * An auto-generated setter for the "Spmon" property
     * @param spmon the property value to set
     */
    public void setSpmon(@Nullable final String spmon) {
        setOptionalValue(InfoPneu.spmon, StringValue.ofNullable(spmon));
    }

    /**
     * An auto-generated getter for the "NavInfoPneuToReturn" property
     * @return the "NavInfoPneuToReturn" property value
     */
    @NonNull
    public List<Return> getNavInfoPneuToReturn() {
        // Navigation lists are marked non-null, unlike the scalar getters. The list reflects
        // whatever related entities are currently loaded on this instance, and it is converted
        // without element checks, so it must hold only Return entities.
        return ListConverter.convert(navInfoPneuToReturn.getEntityList(this).toGeneric());
    }

    /**
     * An auto-generated setter for the "NavInfoPneuToReturn" property
     * @param navInfoPneuToReturn the property value to set
     */
    public void setNavInfoPneuToReturn(@NonNull final List<Return> navInfoPneuToReturn) {
        // The parameter shadows the static property field, so "this." is used to reach the
        // Property; it still refers to the static field. The whole related list is replaced, not
        // appended to, so passing an empty list removes every current Return link on this
        // instance.
        this.navInfoPneuToReturn.setEntityList(this, EntityValueList.from(ListConverter.convert(navInfoPneuToReturn)));
    }

    /**
     * An auto-generated getter for the "NavInfoPneuToCalibragens" property
     * @return the "NavInfoPneuToCalibragens" property value
     */
    @NonNull
    public List<Calibragens> getNavInfoPneuToCalibragens() {
        // The list holds only the related Calibragens entities currently loaded on this instance.
        // It is never null, but it may be empty.
        return ListConverter.convert(navInfoPneuToCalibragens.getEntityList(this).toGeneric());
    }

    /**
     * An auto-generated setter for the "NavInfoPneuToCalibragens" property
     * @param navInfoPneuToCalibragens the property value to set
     */
    public void setNavInfoPneuToCalibragens(@NonNull final List<Calibragens> navInfoPneuToCalibragens) {
        // Replaces the whole Calibragens list. Entries left out of the argument are dropped from
        // this instance's navigation.
        this.navInfoPneuToCalibragens.setEntityList(this, EntityValueList.from(ListConverter.convert(navInfoPneuToCalibragens)));
    }

    /**
     * An auto-generated getter for the "NavInfoPneuToAfericoes" property
     * @return the "NavInfoPneuToAfericoes" property value
     */
    @NonNull
    public List<Afericoes> getNavInfoPneuToAfericoes() {
        // The list holds only the Afericoes entities currently loaded on this instance. It may be
        // empty, but it is never null.
        return ListConverter.convert(navInfoPneuToAfericoes.getEntityList(this).toGeneric());
    }

    /**
     * An auto-generated setter for the "NavInfoPneuToAfericoes" property
     * @param navInfoPneuToAfericoes the property value to set
     */
    public void setNavInfoPneuToAfericoes(@NonNull final List<Afericoes> navInfoPneuToAfericoes) {
        // Replaces the whole Afericoes list; an empty argument clears the navigation.
        this.navInfoPneuToAfericoes.setEntityList(this, EntityValueList.from(ListConverter.convert(navInfoPneuToAfericoes)));
    }

    /**
     * An auto-generated getter for the "NavInfoPneuToHistoricoPneu" property
     * @return the "NavInfoPneuToHistoricoPneu" property value
     */
    @NonNull
    public List<HistoricoPneu> getNavInfoPneuToHistoricoPneu() {
        // The list holds only the HistoricoPneu entities currently loaded on this instance. It may
        // be empty, but it is never null.
        return ListConverter.convert(navInfoPneuToHistoricoPneu.getEntityList(this).toGeneric());
    }

    /**
     * An auto-generated setter for the "NavInfoPneuToHistoricoPneu" property
     * @param navInfoPneuToHistoricoPneu the property value to set
     */
    public void setNavInfoPneuToHistoricoPneu(@NonNull final List<HistoricoPneu> navInfoPneuToHistoricoPneu) {
        // Replaces the whole HistoricoPneu list rather than merging it with the current one.
        this.navInfoPneuToHistoricoPneu.setEntityList(this, EntityValueList.from(ListConverter.convert(navInfoPneuToHistoricoPneu)));
    }

    /**
     * An auto-generated getter for the "NavInfoPneuToHistoricoServicoPneus" property
     * @return the "NavInfoPneuToHistoricoServicoPneus" property value
     */
    @NonNull
    public List<HistoricoServicoPneu> getNavInfoPneuToHistoricoServicoPneus() {
        // The getter name ends in the plural "Pneus", but the element type is
        // HistoricoServicoPneu; both names are used as they stand. The list may be empty, but it
        // is never null.
        return ListConverter.convert(navInfoPneuToHistoricoServicoPneus.getEntityList(this).toGeneric());
    }

    /**
     * An auto-generated setter for the "NavInfoPneuToHistoricoServicoPneus" property
     * @param navInfoPneuToHistoricoServicoPneus the property value to set
     */
    public void setNavInfoPneuToHistoricoServicoPneus(@NonNull final List<HistoricoServicoPneu> navInfoPneuToHistoricoServicoPneus) {
        // Replaces the whole HistoricoServicoPneu list. The argument must not be null, per its
        // annotation.
        this.navInfoPneuToHistoricoServicoPneus.setEntityList(this, EntityValueList.from(ListConverter.convert(navInfoPneuToHistoricoServicoPneus)));
    }
}
