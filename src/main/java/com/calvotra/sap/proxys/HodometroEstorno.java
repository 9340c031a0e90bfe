package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_HodometroEstorno;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.FromJSON;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.LocalDateTime;
import com.sap.cloud.mobile.odata.LocalTime;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.ToJSON;
import com.sap.cloud.mobile.odata.core.ListConverter;

import java.math.BigDecimal;
import java.util.List;

/**
 * Parcels carry the entity as a JSON string, not field by field, so only what the JSON form holds
 * survives a trip between components.
 */
public class HodometroEstorno extends EntityValue implements Parcelable {
	public static final Parcelable.Creator<HodometroEstorno> CREATOR = new Parcelable.Creator<HodometroEstorno>() {
		@Override
		public HodometroEstorno createFromParcel(Parcel in) {
			// Reading the JSON back needs the service metadata; a fresh proxy is built on a JSON
			// provider so no network request is made.
			JsonEntityProvider json = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
			PneusCalvotra proxy = new PneusCalvotra(json);

			DataQuery query = FromJSON.entity(in.readString());
			// The set and type must match what writeToParcel wrote, or the JSON cannot be mapped
			// back to this class and the cast below fails.
			query.setEntitySet(PneusCalvotraMetadata.EntitySets.hodometroEstornoSet);
			query.setEntityType(PneusCalvotraMetadata.EntityTypes.hodometroEstorno);
			// getRequiredEntity expects the query to yield an entity, so an empty or unreadable
			// parcel string cannot come back as null here.
			return (HodometroEstorno) proxy.executeQuery(query).getRequiredEntity();
		}

		@Override
		public HodometroEstorno[] newArray(int size) {
			return new HodometroEstorno[size];
		}
	};

	/**
	* Creates an instance with the restriction flag set.
	*/
	public HodometroEstorno() {
		// The no-argument constructor passes true, matching the other constructor's parameter
		// named forUpdate.
		this(true);
	}

	/**
	* Creates an instance with the given restriction flag.
	*/
	public HodometroEstorno(boolean forUpdate) {
		super(forUpdate, PneusCalvotraMetadata.EntityTypes.hodometroEstorno);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/* Return true for instances of this generated class. */
	@Override
	public boolean isProxy() {
		return true;
	}

	public com.calvotra.sap.proxys.HodometroEstorno copy() {
		return Any_as_com_calvotra_sap_proxys_HodometroEstorno.cast(this.copyEntity());
	}

	/* Get the old value of this entity. */
	public com.calvotra.sap.proxys.HodometroEstorno getOld() {
		return Any_as_com_calvotra_sap_proxys_HodometroEstorno.cast(this.getOldEntity());
	}

	/**
	* Writes this entity to the parcel as a JSON string.
	*/
	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The flag 32 selects the JSON form; createFromParcel must read the same form, so change
		// both together.
		String json = ToJSON.entity(this, 32);
		out.writeString(json);
	}

	/**
	* Property getter for Lcsnr.
	*/
	public String getLcsnr() {
		// Each getter returns null when the property has no value, rather than a default such as
		// an empty string or zero.
		return StringValue.toNullable(getOptionalValue(lcsnr));
	}

	/**
	* Property getter for Recdv.
	*/
	public BigDecimal getRecdv() {
		return DecimalValue.toNullable(getOptionalValue(recdv));
	}

	/**
	* Property getter for Itime.
	*/
	public LocalTime getItime() {
		return LocalTime.castOptional(getOptionalValue(itime));
	}

	/**
	* Property getter for Idate.
	*/
	public LocalDateTime getIdate() {
		return LocalDateTime.castOptional(getOptionalValue(idate));
	}

	/**
	* Property getter for Recdu.
	*/
	public String getRecdu() {
		return StringValue.toNullable(getOptionalValue(recdu));
	}

	/**
	* Property getter for Point.
	*/
	public String getPoint() {
		return StringValue.toNullable(getOptionalValue(point));
	}

	/**
	* Property getter for Mdocm.
	*/
	public String getMdocm() {
		return StringValue.toNullable(getOptionalValue(mdocm));
	}

	/**
	* Property getter for Equnr.
	*/
	public String getEqunr() {
		return StringValue.toNullable(getOptionalValue(equnr));
	}

	/**
	* Property getter for Ernam.
	*/
	public String getErnam() {
		return StringValue.toNullable(getOptionalValue(ernam));
	}

	/**
	* Property setter for Lcsnr.
	*/
	public void setLcsnr(String value) {
		// A null argument stores an absent value through ofNullable, so setters can clear a
		// property.
		setOptionalValue(lcsnr, StringValue.ofNullable(value));
	}

	/**
	* Property setter for Recdv.
	*/
	public void setRecdv(BigDecimal value) {
		setOptionalValue(recdv, DecimalValue.ofNullable(value));
	}

	/**
	* Property setter for Itime.
	*/
	public void setItime(LocalTime value) {
		// LocalTime and LocalDateTime are already OData values, so they are stored without
		// conversion.
		setOptionalValue(itime, value);
	}

	/**
	* Property setter for Idate.
	*/
	public void setIdate(LocalDateTime value) {
		setOptionalValue(idate, value);
	}

	/**
	* Property setter for Recdu.
	*/
	public void setRecdu(String value) {
		setOptionalValue(recdu, StringValue.ofNullable(value));
	}

	/**
	* Property setter for Point.
	*/
	public void setPoint(String value) {
		setOptionalValue(point, StringValue.ofNullable(value));
	}

	/**
	* Property setter for Mdocm.
	*/
	public void setMdocm(String value) {
		setOptionalValue(mdocm, StringValue.ofNullable(value));
	}

	/**
	* Property setter for Equnr.
	*/
	public void setEqunr(String value) {
		setOptionalValue(equnr, StringValue.ofNullable(value));
	}

	/**
	* Property setter for Ernam.
	*/
	public void setErnam(String value) {
		setOptionalValue(ernam, StringValue.ofNullable(value));
	}

	/**
	* Static entity key creator taking string value of single key property.
	*/
	public static EntityKey key(String mdocm) {
		// Mdocm is the single key property; the name here must match the metadata spelling
		// exactly.
		return new EntityKey().with("Mdocm", StringValue.ofNullable(mdocm));
	}

	/**
	* Static entity list convertor from generic entity list.
	*/
	public static List<HodometroEstorno> list(EntityValueList genericList) {
		// The cast to this class is unchecked, so every item in the generic list must be a
		// HodometroEstorno.
		return ListConverter.convert(genericList.toGeneric());
	}

	/** All properties **/
		public static volatile Property lcsnr = PneusCalvotraMetadata.EntityTypes.hodometroEstorno.getProperty("Lcsnr");

		/**
		 * These handles are looked up by name from the metadata when the class loads; a renamed
		 * property in the service yields a handle the accessors cannot use.
		 */
		public static volatile Property recdv = PneusCalvotraMetadata.EntityTypes.hodometroEstorno.getProperty("Recdv");

		public static volatile Property itime = PneusCalvotraMetadata.EntityTypes.hodometroEstorno.getProperty("Itime");

		public static volatile Property idate = PneusCalvotraMetadata.EntityTypes.hodometroEstorno.getProperty("Idate");

		public static volatile Property recdu = PneusCalvotraMetadata.EntityTypes.hodometroEstorno.getProperty("Recdu");

		public static volatile Property point = PneusCalvotraMetadata.EntityTypes.hodometroEstorno.getProperty("Point");

		public static volatile Property mdocm = PneusCalvotraMetadata.EntityTypes.hodometroEstorno.getProperty("Mdocm");

		public static volatile Property equnr = PneusCalvotraMetadata.EntityTypes.hodometroEstorno.getProperty("Equnr");

		public static volatile Property ernam = PneusCalvotraMetadata.EntityTypes.hodometroEstorno.getProperty("Ernam");
}
