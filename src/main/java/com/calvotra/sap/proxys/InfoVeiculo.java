/*
 * Typed wrapper over a generic OData entity of the infoVeiculo type, giving Java getters and
 * setters over the library's untyped property values. Static Property handles are looked up by
 * name from PneusCalvotraMetadata when the class loads. Every scalar getter and setter passes one
 * of these handles to the inherited getOptionalValue or setOptionalValue, converting between Java
 * types and the library's value wrappers on the way. Navigation properties are read and written as
 * whole lists through the handle's entity-list methods. For Android, the entity crosses processes
 * as one JSON string: writeToParcel serializes it, and CREATOR parses it back through a JSON
 * provider built only from metadata.
 */
package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_InfoVeiculo;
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
import com.sap.cloud.mobile.odata.LocalTime;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.ToJSON;
import com.sap.cloud.mobile.odata.core.ListConverter;

import java.math.BigDecimal;
import java.util.List;

/**
 * EntityValue proxy class and CREATOR for InfoVeiculo entities.
 */
@SuppressWarnings("all")
public class InfoVeiculo extends EntityValue implements  Parcelable {
	/**
	 * Each handle is fetched once, at class initialization, from the infoVeiculo entity type by
	 * its exact metadata name. Accessors pass these handles rather than strings, so a property
	 * renamed in the metadata must be renamed in the matching string here too. The fields are
	 * static and volatile but not final, so any reassignment is seen at once by every thread and
	 * every instance.
	 */
	public static volatile Property aufnr = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("Aufnr");
	public static volatile Property startDate = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("StartDate");
	public static volatile Property iwerkUsr = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("IwerkUsr");
	public static volatile Property startTime = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("StartTime");
	public static volatile Property finDate = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("FinDate");
	/**
	 * QtdeEstepe is the only property here read and written as a boxed Integer, through IntValue.
	 */
	public static volatile Property qtdeEstepe = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("QtdeEstepe");
	public static volatile Property auart = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("Auart");
	public static volatile Property finTime = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("FinTime");
	/**
	 * LimHodometro is typed as String in both its getter and setter, so callers doing arithmetic
	 * on it must parse the text themselves.
	 */
	public static volatile Property limHodometro = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("LimHodometro");
	public static volatile Property ktext = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("Ktext");
	public static volatile Property mail = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("Mail");
	public static volatile Property anlnr = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("Anlnr");
	public static volatile Property erdat = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("Erdat");
	public static volatile Property aenam = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("Aenam");
	public static volatile Property licenseNum = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("LicenseNum");
	public static volatile Property objnr = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("Objnr");
	/**
	 * ToleranciaDifSulco is also exposed as a String rather than a numeric type, so comparisons on
	 * it are string comparisons unless the caller converts it.
	 */
	public static volatile Property toleranciaDifSulco = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("ToleranciaDifSulco");
	public static volatile Property invnr = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("Invnr");
	public static volatile Property rBusca = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("RBusca");
	/**
	 * Equnr is the single component that the static key() helper puts into an EntityKey, so this
	 * property is what key-based lookups of InfoVeiculo go by.
	 */
	public static volatile Property equnr = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("Equnr");
	public static volatile Property herst = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("Herst");
	public static volatile Property typbz = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("Typbz");
	public static volatile Property iwerk = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("Iwerk");
	public static volatile Property eqktx = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("Eqktx");
	public static volatile Property fleetCat = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("FleetCat");
	public static volatile Property eartx = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("Eartx");
	/**
	 * NumAxle is carried as a String, not an Integer, unlike QtdeEstepe.
	 */
	public static volatile Property numAxle = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("NumAxle");
	public static volatile Property flinativo = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("Flinativo");
	public static volatile Property flborr = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("Flborr");
	/**
	 * Hodoultmed is the only BigDecimal property, handled through DecimalValue in its getter and
	 * setter.
	 */
	public static volatile Property hodoultmed = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("Hodoultmed");
	/**
	 * From here on the handles are navigation properties: their accessors use getEntityList and
	 * setEntityList on the handle with this entity, not getOptionalValue, and each maps to a list
	 * of a different proxy type.
	 */
	public static volatile Property navInfoVeiculoToAplicacaoPneu = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToAplicacaoPneu");
	public static volatile Property navInfoVeiculoToTipoRecapagem = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToTipoRecapagem");
	public static volatile Property navInfoVeiculoToFabricantePneu = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToFabricantePneu");
	public static volatile Property navInfoVeiculoToDimensaoPneu = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToDimensaoPneu");
	public static volatile Property navInfoVeiculoToEstruturaPneu = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToEstruturaPneu");
	public static volatile Property navInfoVeiculoToPneusEstoque = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToPneusEstoque");
	public static volatile Property navInfoVeiculoToPneusMov = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToPneusMov");
	public static volatile Property navInfoVeiculoToMotivDesaloc = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToMotivDesaloc");
	public static volatile Property navInfoVeiculoToEstepesMobile = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToEstepesMobile");
	public static volatile Property navInfoVeiculoToCalibragens = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToCalibragens");
	public static volatile Property navInfoVeiculoToAfericoes = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToAfericoes");
	public static volatile Property navInfoVeiculoToSucata = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToSucata");
	public static volatile Property navInfoVeiculoToReforma = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToReforma");
	public static volatile Property navInfoVeiculoToPneus = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToPneus");
	public static volatile Property navInfoVeiculoToReturn = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToReturn");
	public static volatile Property navInfoVeiculoToMapaPneus = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToMapaPneus");
	public static volatile Property navInfoVeiculoToEstepes = PneusCalvotraMetadata.EntityTypes.infoVeiculo.getProperty("NavInfoVeiculoToEstepes");
	/**
	 * CREATOR and writeToParcel form a pair: the parcel carries exactly one item, the entity's
	 * JSON string, so anything added to writeToParcel must be read back here in the same order.
	 */
	public static final Parcelable.Creator<InfoVeiculo> CREATOR = new Parcelable.Creator<InfoVeiculo>() {
	    @Override
	    public InfoVeiculo createFromParcel(Parcel source) {
	        // Unparceling rebuilds the entity through a local JSON provider built from the static
	        // metadata document, so no network service is touched; the receiving process only
	        // needs PneusCalvotraMetadata loaded.
	        JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
	        // A fresh service wrapper is built for every unparceled entity; it is only the means
	        // to run executeQuery against the JSON provider above.
	        PneusCalvotra service = new PneusCalvotra(provider);
	        // readString consumes the single string writeToParcel wrote, and FromJSON.entity turns
	        // it into a query that yields that entity when executed.
	        DataQuery query = FromJSON.entity(source.readString());
	        // Setting both the entity set and the entity type tells the provider how to read the
	        // JSON; without them the result could not be cast to InfoVeiculo below.
	        query.setEntitySet(PneusCalvotraMetadata.EntitySets.infoVeiculoSet);
	        query.setEntityType(PneusCalvotraMetadata.EntityTypes.infoVeiculo);
	        // getRequiredEntity takes the one entity from the query result; the cast depends on
	        // the service producing this proxy class for the infoVeiculo type set just above.
	        return  (InfoVeiculo) service.executeQuery(query).getRequiredEntity();
	    }
	
	    @Override
	    public InfoVeiculo[] newArray(int size) {
	        // Returns an array of the requested size with every element null, as the Parcelable
	        // contract expects of newArray.
	        return new InfoVeiculo[size];
	    }
	};
	
	
	/**
	 * {@link Parcelable#describeContents()}
	 */
	@Override
	public int describeContents() {
	    // Zero means the parcel holds no file descriptors; it carries only a string.
	    return 0;
	}
	
	
	/**
	 * {@link Parcelable#writeToParcel(Parcel, int)}
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
	    // The entity is flattened into one JSON string by ToJSON.entity with the option value
	    // passed here; the flags argument Android supplies is not used. CREATOR.createFromParcel
	    // relies on this string being the only item written.
	    dest.writeString(ToJSON.entity(this, 32));
	}
	
	
	/**
	 * No-param constructor for a local new entity.
	 */
	public InfoVeiculo() {
	    // Delegates with isNew set to true, which is the local-new-entity case of the other
	    // constructor.
	    this(true);
	}
	
	
	/**
	 * Constructor for a local new entity, isNew == true, or for value record, if isNew == false.
	 */
	public InfoVeiculo(boolean isNew) {
	    // Binding every instance to the infoVeiculo entity type here is what lets the static
	    // Property handles above be used on it; a handle from another type would not belong to
	    // this entity.
	    super(isNew, PneusCalvotraMetadata.EntityTypes.infoVeiculo);
	}
	
	
	/**
	 * Returns a copy of this entity.
	 */
	public InfoVeiculo copy() {
	    // copyEntity builds the copy in the base class and returns it as a plain EntityValue; the
	    // Any_as helper casts it back so callers get an InfoVeiculo without casting.
	    return Any_as_com_calvotra_sap_proxys_InfoVeiculo.cast(copyEntity());
	}
	
	
	/**
	 * Marks this EntityValue as a generated proxy.
	 */
	@Override
	public boolean isProxy() {
	    // Returning true tells the OData library that this object is a typed proxy subclass, not a
	    // bare EntityValue.
	    return true;
	}
	
	
	/**
	 * Getter for Aenam, nullable.
	 */
	public String getAenam() {
	    // String getters share one pattern: getOptionalValue yields the stored value or null when
	    // the property has none, and StringValue.toNullable turns that into a Java String, so an
	    // unset property reads as null.
	    return StringValue.toNullable(getOptionalValue(aenam));
	}
	
	
	/**
	 * Getter for Anlnr, nullable.
	 */
	public String getAnlnr() {
	    return StringValue.toNullable(getOptionalValue(anlnr));
	}
	
	
	/**
	 * Getter for Auart, nullable.
	 */
	public String getAuart() {
	    return StringValue.toNullable(getOptionalValue(auart));
	}
	
	
	/**
	 * Getter for Aufnr, nullable.
	 */
	public String getAufnr() {
	    return StringValue.toNullable(getOptionalValue(aufnr));
	}
	
	
	/**
	 * Getter for Eartx, nullable.
	 */
	public String getEartx() {
	    return StringValue.toNullable(getOptionalValue(eartx));
	}
	
	
	/**
	 * Getter for Eqktx, nullable.
	 */
	public String getEqktx() {
	    return StringValue.toNullable(getOptionalValue(eqktx));
	}
	
	
	/**
	 * Getter for Equnr, nullable.
	 */
	public String getEqunr() {
	    // Equnr is read here with the same null rule as other strings; a null result also means
	    // key() would be given a null component if called with it.
	    return StringValue.toNullable(getOptionalValue(equnr));
	}
	
	
	/**
	 * Getter for Erdat, nullable.
	 */
	public LocalDateTime getErdat() {
	    // Date and time getters use castOptional instead of toNullable because LocalDateTime is
	    // itself the library's value type, so the value only needs a cast; null stays null.
	    return LocalDateTime.castOptional(getOptionalValue(erdat));
	}
	
	
	/**
	 * Getter for FinDate, nullable.
	 */
	public LocalDateTime getFinDate() {
	    return LocalDateTime.castOptional(getOptionalValue(finDate));
	}
	
	
	/**
	 * Getter for FinTime, nullable.
	 */
	public LocalTime getFinTime() {
	    // LocalTime values are the library's own time type, not java.time, and are cast the same
	    // way as the dates.
	    return LocalTime.castOptional(getOptionalValue(finTime));
	}
	
	
	/**
	 * Getter for Flborr, nullable.
	 */
	public Boolean getFlborr() {
	    // Booleans come back boxed, with null meaning unset; unboxing the result straight into a
	    // primitive boolean would throw NullPointerException.
	    return BooleanValue.toNullable(getOptionalValue(flborr));
	}
	
	
	/**
	 * Getter for FleetCat, nullable.
	 */
	public String getFleetCat() {
	    return StringValue.toNullable(getOptionalValue(fleetCat));
	}
	
	
	/**
	 * Getter for Flinativo, nullable.
	 */
	public Boolean getFlinativo() {
	    // Flinativo follows the same boxed rule as Flborr: test for null before using it as a
	    // condition.
	    return BooleanValue.toNullable(getOptionalValue(flinativo));
	}
	
	
	/**
	 * Getter for Herst, nullable.
	 */
	public String getHerst() {
	    return StringValue.toNullable(getOptionalValue(herst));
	}
	
	
	/**
	 * Getter for Hodoultmed, nullable.
	 */
	public BigDecimal getHodoultmed() {
	    // DecimalValue.toNullable unwraps the stored decimal to a BigDecimal, or null when the
	    // property has no value.
	    return DecimalValue.toNullable(getOptionalValue(hodoultmed));
	}
	
	
	/**
	 * Getter for Invnr, nullable.
	 */
	public String getInvnr() {
	    return StringValue.toNullable(getOptionalValue(invnr));
	}
	
	
	/**
	 * Getter for Iwerk, nullable.
	 */
	public String getIwerk() {
	    return StringValue.toNullable(getOptionalValue(iwerk));
	}
	
	
	/**
	 * Getter for IwerkUsr, nullable.
	 */
	public String getIwerkUsr() {
	    return StringValue.toNullable(getOptionalValue(iwerkUsr));
	}
	
	
	/**
	 * Getter for Ktext, nullable.
	 */
	public String getKtext() {
	    return StringValue.toNullable(getOptionalValue(ktext));
	}
	
	
	/**
	 * Getter for LicenseNum, nullable.
	 */
	public String getLicenseNum() {
	    return StringValue.toNullable(getOptionalValue(licenseNum));
	}
	
	
	/**
	 * Getter for LimHodometro, nullable.
	 */
	public String getLimHodometro() {
	    // Despite the decimal value in Hodoultmed, this property is returned as text, exactly as
	    // stored.
	    return StringValue.toNullable(getOptionalValue(limHodometro));
	}
	
	
	/**
	 * Getter for Mail, nullable.
	 */
	public String getMail() {
	    return StringValue.toNullable(getOptionalValue(mail));
	}
	
	
	/**
	 * Getter for NavInfoVeiculoToAfericoes.
	 */
	public java.util.List<com.calvotra.sap.proxys.Afericoes> getNavInfoVeiculoToAfericoes() {
	    // Navigation getters take the related entities held on this entity through the handle,
	    // convert the library list with toGeneric, and let ListConverter.convert give it the
	    // element type named in the return type.
	    return ListConverter.convert(navInfoVeiculoToAfericoes.getEntityList(this).toGeneric());
	}
	
	
	/**
	 * Getter for NavInfoVeiculoToAplicacaoPneu.
	 */
	public java.util.List<com.calvotra.sap.proxys.AplicacaoPneu> getNavInfoVeiculoToAplicacaoPneu() {
	    return ListConverter.convert(navInfoVeiculoToAplicacaoPneu.getEntityList(this).toGeneric());
	}
	
	
	/**
	 * Getter for NavInfoVeiculoToCalibragens.
	 */
	public java.util.List<com.calvotra.sap.proxys.Calibragens> getNavInfoVeiculoToCalibragens() {
	    return ListConverter.convert(navInfoVeiculoToCalibragens.getEntityList(this).toGeneric());
	}
	
	
	/**
	 * Getter for NavInfoVeiculoToDimensaoPneu.
	 */
	public java.util.List<com.calvotra.sap.proxys.DimensaoPneu> getNavInfoVeiculoToDimensaoPneu() {
	    return ListConverter.convert(navInfoVeiculoToDimensaoPneu.getEntityList(this).toGeneric());
	}
	
	
	/**
	 * Getter for NavInfoVeiculoToEstepes.
	 */
	public java.util.List<com.calvotra.sap.proxys.Estepes> getNavInfoVeiculoToEstepes() {
	    return ListConverter.convert(navInfoVeiculoToEstepes.getEntityList(this).toGeneric());
	}
	
	
	/**
	 * Getter for NavInfoVeiculoToEstepesMobile.
	 */
	public java.util.List<com.calvotra.sap.proxys.EstepesMobile> getNavInfoVeiculoToEstepesMobile() {
	    return ListConverter.convert(navInfoVeiculoToEstepesMobile.getEntityList(this).toGeneric());
	}
	
	
	/**
	 * Getter for NavInfoVeiculoToEstruturaPneu.
	 */
	public java.util.List<com.calvotra.sap.proxys.EstruturaPneu> getNavInfoVeiculoToEstruturaPneu() {
	    return ListConverter.convert(navInfoVeiculoToEstruturaPneu.getEntityList(this).toGeneric());
	}
	
	
	/**
	 * Getter for NavInfoVeiculoToFabricantePneu.
	 */
	public java.util.List<com.calvotra.sap.proxys.FabricantePneu> getNavInfoVeiculoToFabricantePneu() {
	    return ListConverter.convert(navInfoVeiculoToFabricantePneu.getEntityList(this).toGeneric());
	}
	
	
	/**
	 * Getter for NavInfoVeiculoToMapaPneus.
	 */
	public java.util.List<com.calvotra.sap.proxys.MapaPneus> getNavInfoVeiculoToMapaPneus() {
	    return ListConverter.convert(navInfoVeiculoToMapaPneus.getEntityList(this).toGeneric());
	}
	
	
	/**
	 * Getter for NavInfoVeiculoToMotivDesaloc.
	 */
	public java.util.List<com.calvotra.sap.proxys.MotivoDesalocacao> getNavInfoVeiculoToMotivDesaloc() {
	    // The property name MotivDesaloc maps to the proxy class MotivoDesalocacao, whose name
	    // differs from the property's.
	    return ListConverter.convert(navInfoVeiculoToMotivDesaloc.getEntityList(this).toGeneric());
	}
	
	
	/**
	 * Getter for NavInfoVeiculoToPneus.
	 */
	public java.util.List<com.calvotra.sap.proxys.Pneus> getNavInfoVeiculoToPneus() {
	    return ListConverter.convert(navInfoVeiculoToPneus.getEntityList(this).toGeneric());
	}
	
	
	/**
	 * Getter for NavInfoVeiculoToPneusEstoque.
	 */
	public java.util.List<com.calvotra.sap.proxys.PneusEstoque> getNavInfoVeiculoToPneusEstoque() {
	    return ListConverter.convert(navInfoVeiculoToPneusEstoque.getEntityList(this).toGeneric());
	}
	
	
	/**
	 * Getter for NavInfoVeiculoToPneusMov.
	 */
	public java.util.List<com.calvotra.sap.proxys.PneusMovimentados> getNavInfoVeiculoToPneusMov() {
	    // PneusMov maps to the PneusMovimentados proxy class, again under a different name from
	    // the property.
	    return ListConverter.convert(navInfoVeiculoToPneusMov.getEntityList(this).toGeneric());
	}
	
	
	/**
	 * Getter for NavInfoVeiculoToReforma.
	 */
	public java.util.List<com.calvotra.sap.proxys.Reforma> getNavInfoVeiculoToReforma() {
	    return ListConverter.convert(navInfoVeiculoToReforma.getEntityList(this).toGeneric());
	}
	
	
	/**
	 * Getter for NavInfoVeiculoToReturn.
	 */
	public java.util.List<com.calvotra.sap.proxys.Return> getNavInfoVeiculoToReturn() {
	    // Return here is a proxy class in this package, not a Java keyword use; the list holds
	    // those entities.
	    return ListConverter.convert(navInfoVeiculoToReturn.getEntityList(this).toGeneric());
	}
	
	
	/**
	 * Getter for NavInfoVeiculoToSucata.
	 */
	public java.util.List<com.calvotra.sap.proxys.Sucata> getNavInfoVeiculoToSucata() {
	    return ListConverter.convert(navInfoVeiculoToSucata.getEntityList(this).toGeneric());
	}
	
	
	/**
	 * Getter for NavInfoVeiculoToTipoRecapagem.
	 */
	public java.util.List<com.calvotra.sap.proxys.TipoRecapagem> getNavInfoVeiculoToTipoRecapagem() {
	    return ListConverter.convert(navInfoVeiculoToTipoRecapagem.getEntityList(this).toGeneric());
	}
	
	
	/**
	 * Getter for NumAxle, nullable.
	 */
	public String getNumAxle() {
	    return StringValue.toNullable(getOptionalValue(numAxle));
	}
	
	
	/**
	 * Getter for Objnr, nullable.
	 */
	public String getObjnr() {
	    return StringValue.toNullable(getOptionalValue(objnr));
	}
	
	
	/**
	 * Getter for the old state of this entity.
	 */
	public com.calvotra.sap.proxys.InfoVeiculo getOld() {
	    // getOldEntity returns the earlier state kept by the base class; the helper casts it to
	    // this proxy, so old and current values can be compared with the same getters.
	    return Any_as_com_calvotra_sap_proxys_InfoVeiculo.cast(getOldEntity());
	}
	
	
	/**
	 * Getter for QtdeEstepe, nullable.
	 */
	public Integer getQtdeEstepe() {
	    // IntValue.toNullable yields a boxed Integer, null when unset; check it before unboxing,
	    // for example before comparing it with a count of spare-wheel entities.
	    return IntValue.toNullable(getOptionalValue(qtdeEstepe));
	}
	
	
	/**
	 * Getter for RBusca, nullable.
	 */
	public String getRBusca() {
	    // RBusca is read like the other strings, null when the property holds no value.
	    return StringValue.toNullable(getOptionalValue(rBusca));
	}
	
	
	/**
	 * Getter for StartDate, nullable.
	 */
	public LocalDateTime getStartDate() {
	    // StartDate is typed LocalDateTime even though a separate StartTime exists; the date and
	    // time are kept in two properties and combining them is left to the caller.
	    return LocalDateTime.castOptional(getOptionalValue(startDate));
	}
	
	
	/**
	 * Getter for StartTime, nullable.
	 */
	public LocalTime getStartTime() {
	    return LocalTime.castOptional(getOptionalValue(startTime));
	}
	
	
	/**
	 * Getter for ToleranciaDifSulco, nullable.
	 */
	public String getToleranciaDifSulco() {
	    return StringValue.toNullable(getOptionalValue(toleranciaDifSulco));
	}
	
	
	/**
	 * Getter for Typbz, nullable.
	 */
	public String getTypbz() {
	    return StringValue.toNullable(getOptionalValue(typbz));
	}
	
	
	/**
	 * Static helper to construct an entity specific key quickly.
	 */
	public static EntityKey key(String equnr) {
	    // Builds a key with the single component Equnr, whose name string must match the metadata
	    // property exactly. A null equnr is not rejected here; StringValue.ofNullable passes it on
	    // as a null component. For example, key("123") gives a key whose Equnr component is the
	    // string value "123".
	    return new EntityKey()
	        .with("Equnr", StringValue.ofNullable(equnr));
	}
	
	
	/**
	 * The static helper to convert a list of EntityValue to a proxy entity list.
	 */
	public static java.util.List<com.calvotra.sap.proxys.InfoVeiculo> list(EntityValueList listOfEntityValue) {
	    // toGeneric and ListConverter.convert turn a list of generic entities, such as a query
	    // result, into a typed list; the conversion assumes each element is an InfoVeiculo entity.
	    return ListConverter.convert(listOfEntityValue.toGeneric());
	}
	
	
	/**
	 * Setter for Aenam, nullable.
	 */
	public void setAenam(String _newValue) {
	    // String setters wrap the argument with StringValue.ofNullable, so passing null stores no
	    // value, which is not the same as storing an empty string.
	    setOptionalValue(aenam, StringValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for Anlnr, nullable.
	 */
	public void setAnlnr(String _newValue) {
	    setOptionalValue(anlnr, StringValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for Auart, nullable.
	 */
	public void setAuart(String _newValue) {
	    setOptionalValue(auart, StringValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for Aufnr, nullable.
	 */
	public void setAufnr(String _newValue) {
	    setOptionalValue(aufnr, StringValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for Eartx, nullable.
	 */
	public void setEartx(String _newValue) {
	    setOptionalValue(eartx, StringValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for Eqktx, nullable.
	 */
	public void setEqktx(String _newValue) {
	    setOptionalValue(eqktx, StringValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for Equnr, nullable.
	 */
	public void setEqunr(String _newValue) {
	    // This writes the property key() uses as its only component; as with the other string
	    // setters, null leaves it without a value.
	    setOptionalValue(equnr, StringValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for Erdat, nullable.
	 */
	public void setErdat(LocalDateTime _newValue) {
	    // Date and time setters hand the value straight to setOptionalValue, since LocalDateTime
	    // is already a library value; null clears the property.
	    setOptionalValue(erdat, _newValue);
	}
	
	
	/**
	 * Setter for FinDate, nullable.
	 */
	public void setFinDate(LocalDateTime _newValue) {
	    setOptionalValue(finDate, _newValue);
	}
	
	
	/**
	 * Setter for FinTime, nullable.
	 */
	public void setFinTime(LocalTime _newValue) {
	    // LocalTime is passed on unwrapped for the same reason as the date setters.
	    setOptionalValue(finTime, _newValue);
	}
	
	
	/**
	 * Setter for Flborr, nullable.
	 */
	public void setFlborr(Boolean _newValue) {
	    // BooleanValue.ofNullable keeps null distinct from false, so passing null leaves the flag
	    // unset rather than setting it false.
	    setOptionalValue(flborr, BooleanValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for FleetCat, nullable.
	 */
	public void setFleetCat(String _newValue) {
	    setOptionalValue(fleetCat, StringValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for Flinativo, nullable.
	 */
	public void setFlinativo(Boolean _newValue) {
	    setOptionalValue(flinativo, BooleanValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for Herst, nullable.
	 */
	public void setHerst(String _newValue) {
	    setOptionalValue(herst, StringValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for Hodoultmed, nullable.
	 */
	public void setHodoultmed(BigDecimal _newValue) {
	    // DecimalValue.ofNullable wraps the BigDecimal; null clears the property.
	    setOptionalValue(hodoultmed, DecimalValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for Invnr, nullable.
	 */
	public void setInvnr(String _newValue) {
	    setOptionalValue(invnr, StringValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for Iwerk, nullable.
	 */
	public void setIwerk(String _newValue) {
	    setOptionalValue(iwerk, StringValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for IwerkUsr, nullable.
	 */
	public void setIwerkUsr(String _newValue) {
	    setOptionalValue(iwerkUsr, StringValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for Ktext, nullable.
	 */
	public void setKtext(String _newValue) {
	    setOptionalValue(ktext, StringValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for LicenseNum, nullable.
	 */
	public void setLicenseNum(String _newValue) {
	    setOptionalValue(licenseNum, StringValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for LimHodometro, nullable.
	 */
	public void setLimHodometro(String _newValue) {
	    setOptionalValue(limHodometro, StringValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for Mail, nullable.
	 */
	public void setMail(String _newValue) {
	    setOptionalValue(mail, StringValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for NavInfoVeiculoToAfericoes.
	 */
	public void setNavInfoVeiculoToAfericoes(java.util.List<com.calvotra.sap.proxys.Afericoes> _newValue) {
	    // Navigation setters convert the typed list to a generic one with ListConverter, wrap it
	    // in an EntityValueList, and install it on this entity through the handle, replacing the
	    // previous related list as a whole rather than appending to it.
	    navInfoVeiculoToAfericoes.setEntityList(this, EntityValueList.from(ListConverter.convert(_newValue)));
	}
	
	
	/**
	 * Setter for NavInfoVeiculoToAplicacaoPneu.
	 */
	public void setNavInfoVeiculoToAplicacaoPneu(java.util.List<com.calvotra.sap.proxys.AplicacaoPneu> _newValue) {
	    navInfoVeiculoToAplicacaoPneu.setEntityList(this, EntityValueList.from(ListConverter.convert(_newValue)));
	}
	
	
	/**
	 * Setter for NavInfoVeiculoToCalibragens.
	 */
	public void setNavInfoVeiculoToCalibragens(java.util.List<com.calvotra.sap.proxys.Calibragens> _newValue) {
	    navInfoVeiculoToCalibragens.setEntityList(this, EntityValueList.from(ListConverter.convert(_newValue)));
	}
	
	
	/**
	 * Setter for NavInfoVeiculoToDimensaoPneu.
	 */
	public void setNavInfoVeiculoToDimensaoPneu(java.util.List<com.calvotra.sap.proxys.DimensaoPneu> _newValue) {
	    navInfoVeiculoToDimensaoPneu.setEntityList(this, EntityValueList.from(ListConverter.convert(_newValue)));
	}
	
	
	/**
	 * Setter for NavInfoVeiculoToEstepes.
	 */
	public void setNavInfoVeiculoToEstepes(java.util.List<com.calvotra.sap.proxys.Estepes> _newValue) {
	    navInfoVeiculoToEstepes.setEntityList(this, EntityValueList.from(ListConverter.convert(_newValue)));
	}
	
	
	/**
	 * Setter for NavInfoVeiculoToEstepesMobile.
	 */
	public void setNavInfoVeiculoToEstepesMobile(java.util.List<com.calvotra.sap.proxys.EstepesMobile> _newValue) {
	    navInfoVeiculoToEstepesMobile.setEntityList(this, EntityValueList.from(ListConverter.convert(_newValue)));
	}
	
	
	/**
	 * Setter for NavInfoVeiculoToEstruturaPneu.
	 */
	public void setNavInfoVeiculoToEstruturaPneu(java.util.List<com.calvotra.sap.proxys.EstruturaPneu> _newValue) {
	    navInfoVeiculoToEstruturaPneu.setEntityList(this, EntityValueList.from(ListConverter.convert(_newValue)));
	}
	
	
	/**
	 * Setter for NavInfoVeiculoToFabricantePneu.
	 */
	public void setNavInfoVeiculoToFabricantePneu(java.util.List<com.calvotra.sap.proxys.FabricantePneu> _newValue) {
	    navInfoVeiculoToFabricantePneu.setEntityList(this, EntityValueList.from(ListConverter.convert(_newValue)));
	}
	
	
	/**
	 * Setter for NavInfoVeiculoToMapaPneus.
	 */
	public void setNavInfoVeiculoToMapaPneus(java.util.List<com.calvotra.sap.proxys.MapaPneus> _newValue) {
	    navInfoVeiculoToMapaPneus.setEntityList(this, EntityValueList.from(ListConverter.convert(_newValue)));
	}
	
	
	/**
	 * Setter for NavInfoVeiculoToMotivDesaloc.
	 */
	public void setNavInfoVeiculoToMotivDesaloc(java.util.List<com.calvotra.sap.proxys.MotivoDesalocacao> _newValue) {
	    // The argument's element type is MotivoDesalocacao, matching the getter for this
	    // navigation property.
	    navInfoVeiculoToMotivDesaloc.setEntityList(this, EntityValueList.from(ListConverter.convert(_newValue)));
	}
	
	
	/**
	 * Setter for NavInfoVeiculoToPneus.
	 */
	public void setNavInfoVeiculoToPneus(java.util.List<com.calvotra.sap.proxys.Pneus> _newValue) {
	    navInfoVeiculoToPneus.setEntityList(this, EntityValueList.from(ListConverter.convert(_newValue)));
	}
	
	
	/**
	 * Setter for NavInfoVeiculoToPneusEstoque.
	 */
	public void setNavInfoVeiculoToPneusEstoque(java.util.List<com.calvotra.sap.proxys.PneusEstoque> _newValue) {
	    navInfoVeiculoToPneusEstoque.setEntityList(this, EntityValueList.from(ListConverter.convert(_newValue)));
	}
	
	
	/**
	 * Setter for NavInfoVeiculoToPneusMov.
	 */
	public void setNavInfoVeiculoToPneusMov(java.util.List<com.calvotra.sap.proxys.PneusMovimentados> _newValue) {
	    // Takes PneusMovimentados entities, the type the matching getter returns.
	    navInfoVeiculoToPneusMov.setEntityList(this, EntityValueList.from(ListConverter.convert(_newValue)));
	}
	
	
	/**
	 * Setter for NavInfoVeiculoToReforma.
	 */
	public void setNavInfoVeiculoToReforma(java.util.List<com.calvotra.sap.proxys.Reforma> _newValue) {
	    navInfoVeiculoToReforma.setEntityList(this, EntityValueList.from(ListConverter.convert(_newValue)));
	}
	
	
	/**
	 * Setter for NavInfoVeiculoToReturn.
	 */
	public void setNavInfoVeiculoToReturn(java.util.List<com.calvotra.sap.proxys.Return> _newValue) {
	    navInfoVeiculoToReturn.setEntityList(this, EntityValueList.from(ListConverter.convert(_newValue)));
	}
	
	
	/**
	 * Setter for NavInfoVeiculoToSucata.
	 */
	public void setNavInfoVeiculoToSucata(java.util.List<com.calvotra.sap.proxys.Sucata> _newValue) {
	    navInfoVeiculoToSucata.setEntityList(this, EntityValueList.from(ListConverter.convert(_newValue)));
	}
	
	
	/**
	 * Setter for NavInfoVeiculoToTipoRecapagem.
	 */
	public void setNavInfoVeiculoToTipoRecapagem(java.util.List<com.calvotra.sap.proxys.TipoRecapagem> _newValue) {
	    navInfoVeiculoToTipoRecapagem.setEntityList(this, EntityValueList.from(ListConverter.convert(_newValue)));
	}
	
	
	/**
	 * Setter for NumAxle, nullable.
	 */
	public void setNumAxle(String _newValue) {
	    setOptionalValue(numAxle, StringValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for Objnr, nullable.
	 */
	public void setObjnr(String _newValue) {
	    setOptionalValue(objnr, StringValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for QtdeEstepe, nullable.
	 */
	public void setQtdeEstepe(Integer _newValue) {
	    // IntValue.ofNullable wraps the Integer; null clears the count instead of storing zero.
	    setOptionalValue(qtdeEstepe, IntValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for RBusca, nullable.
	 */
	public void setRBusca(String _newValue) {
	    setOptionalValue(rBusca, StringValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for StartDate, nullable.
	 */
	public void setStartDate(LocalDateTime _newValue) {
	    // StartDate and StartTime are set by separate calls; changing one leaves the other as it
	    // was.
	    setOptionalValue(startDate, _newValue);
	}
	
	
	/**
	 * Setter for StartTime, nullable.
	 */
	public void setStartTime(LocalTime _newValue) {
	    setOptionalValue(startTime, _newValue);
	}
	
	
	/**
	 * Setter for ToleranciaDifSulco, nullable.
	 */
	public void setToleranciaDifSulco(String _newValue) {
	    // The tolerance is stored as text through StringValue, so a number must be formatted to a
	    // String before it is set.
	    setOptionalValue(toleranciaDifSulco, StringValue.ofNullable(_newValue));
	}
	
	
	/**
	 * Setter for Typbz, nullable.
	 */
	public void setTypbz(String _newValue) {
	    // Typbz is written like every other string property, with null meaning no value.
	    setOptionalValue(typbz, StringValue.ofNullable(_newValue));
	}

}
