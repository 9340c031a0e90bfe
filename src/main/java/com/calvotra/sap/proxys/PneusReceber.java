package com.calvotra.sap.proxys;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.calvotra.sap.proxys.internal.Any_as_com_calvotra_sap_proxys_PneusReceber;
import com.sap.cloud.mobile.odata.BooleanValue;
import com.sap.cloud.mobile.odata.DataQuery;
import com.sap.cloud.mobile.odata.DecimalValue;
import com.sap.cloud.mobile.odata.EntityKey;
import com.sap.cloud.mobile.odata.EntityValue;
import com.sap.cloud.mobile.odata.EntityValueList;
import com.sap.cloud.mobile.odata.FromJSON;
import com.sap.cloud.mobile.odata.IntegerValue;
import com.sap.cloud.mobile.odata.JsonEntityProvider;
import com.sap.cloud.mobile.odata.LocalDateTime;
import com.sap.cloud.mobile.odata.LocalTime;
import com.sap.cloud.mobile.odata.Property;
import com.sap.cloud.mobile.odata.StringValue;
import com.sap.cloud.mobile.odata.ToJSON;
import com.sap.cloud.mobile.odata.UnsignedByte;
import com.sap.cloud.mobile.odata.core.ListConverter;

import java.util.List;

/**
 * Proxy class PneusReceber for PneusCalvotraMetadata.EntityTypes.pneusReceber.
 */
public class PneusReceber extends EntityValue implements Parcelable {
	// Property metadata
	public static volatile Property equnr = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Equnr");
	/**
	 * Each Property is looked up once, when the class loads, by its exact name in the metadata. A
	 * name that does not match the metadata leaves the field without a usable property, and every
	 * getter and setter built on it depends on it. The fields are volatile and public, so a
	 * reassignment is seen by every thread that reads them later.
	 */
	public static volatile Property idBandarolEnv = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("IdBandarolEnv");
	public static volatile Property idCausa1 = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("IdCausa1");
	public static volatile Property sulcos = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Sulcos");
	public static volatile Property invnr = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Invnr");
	public static volatile Property idBandarolRec = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("IdBandarolRec");
	public static volatile Property idCausa2 = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("IdCausa2");
	public static volatile Property herst = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Herst");
	public static volatile Property ktx01 = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Ktx01");
	public static volatile Property vidaAtual = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("VidaAtual");
	public static volatile Property estat = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Estat");
	public static volatile Property txt30 = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Txt30");
	public static volatile Property dtAcao = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("DtAcao");
	public static volatile Property hrAcao = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("HrAcao");
	public static volatile Property usrAcao = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("UsrAcao");
	public static volatile Property aufnr = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Aufnr");
	public static volatile Property lifnr = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Lifnr");
	public static volatile Property evrtn = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Evrtn");
	public static volatile Property qmnum = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Qmnum");
	public static volatile Property nfEnvio = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("NfEnvio");
	public static volatile Property nfReceb = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("NfReceb");
	public static volatile Property estatAval = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("EstatAval");
	public static volatile Property valorVenda = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("ValorVenda");
	public static volatile Property flag = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Flag");
	public static volatile Property name = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Name");
	public static volatile Property idDestino = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("IdDestino");
	public static volatile Property idMotivo = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("IdMotivo");
	public static volatile Property idCausa = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("IdCausa");
	public static volatile Property vlconserto = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Vlconserto");
	public static volatile Property usrEnvio = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("UsrEnvio");
	public static volatile Property dtEnvio = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("DtEnvio");
	public static volatile Property hrEnvio = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("HrEnvio");
	public static volatile Property sulco01 = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Sulco01");
	public static volatile Property sulco02 = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Sulco02");
	public static volatile Property sulco03 = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Sulco03");
	public static volatile Property sulco04 = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Sulco04");
	public static volatile Property sulco05 = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Sulco05");
	public static volatile Property idAplicacao = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("IdAplicacao");
	public static volatile Property idEstrutura = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("IdEstrutura");
	public static volatile Property mmOriginal = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("MmOriginal");
	public static volatile Property desenhoPneu = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("DesenhoPneu");
	public static volatile Property idTrecap = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("IdTrecap");
	public static volatile Property calibragem = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Calibragem");
	public static volatile Property swerk = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Swerk");
	public static volatile Property lote = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Lote");
	public static volatile Property msgtype = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Msgtype");
	public static volatile Property msgid = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Msgid");
	public static volatile Property msgnr = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Msgnr");
	public static volatile Property message = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Message");
	public static volatile Property icone = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Icone");
	public static volatile Property state = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("State");
	/**
	 * This is the last of the property handles. Getters and setters below refer to them through
	 * the class name, which makes the static field, not a local one, the source.
	 */
	public static volatile Property change = PneusCalvotraMetadata.EntityTypes.pneusReceber.getProperty("Change");

	/**
	 * The no-argument form is the same as passing true to the boolean constructor.
	 */
	public PneusReceber() {
		this(true);
	}

	/**
	 * isProxy is handed to EntityValue together with the pneusReceber type. Every instance is
	 * therefore bound to this one entity type, whatever the flag.
	 */
	public PneusReceber(boolean isProxy) {
		super(isProxy, PneusCalvotraMetadata.EntityTypes.pneusReceber);
	}

	/**
	 * Return a copy of this entity for use by the app.
	 */
	@NonNull
	public PneusReceber copy() {
		// copyEntity returns a generic entity value. The cast is what gives callers a typed
		// PneusReceber, so the copy has the same type as this entity.
		return Any_as_com_calvotra_sap_proxys_PneusReceber.cast(copyEntity());
	}

	/**
	 * Return the old state of this entity.
	 */
	public PneusReceber getOld() {
		// Gives the entity's earlier state, cast to this type like copy().
		return Any_as_com_calvotra_sap_proxys_PneusReceber.cast(getOldEntity());
	}

	/**
	 * Parcelable support.
	 */
	public static final Parcelable.Creator<PneusReceber> CREATOR = new Parcelable.Creator<PneusReceber>() {
		public PneusReceber createFromParcel(Parcel in) {
			// The parcel carries only JSON text, so the entity is rebuilt by parsing it against
			// the service metadata. The provider is built from PneusCalvotraMetadata.document, so the
			// JSON is read through a locally built service with no live connection.
			final JsonEntityProvider provider = JsonEntityProvider.withMetadata(PneusCalvotraMetadata.document);
			final PneusCalvotra service = new PneusCalvotra(provider);
			// Reads the one string that writeToParcel wrote. Any change to the write format must
			// stay readable here, or unparcelling fails.
			final DataQuery query = FromJSON.entity(in.readString());
			// The JSON alone does not name its entity set or type. Setting both tells the parser
			// which shape to expect, so the result can be cast to PneusReceber below.
			query.setEntitySet(PneusCalvotraMetadata.EntitySets.pneusReceberSet);
			query.setEntityType(PneusCalvotraMetadata.EntityTypes.pneusReceber);
			// getRequiredEntity expects exactly one entity from the query. The cast holds only
			// because the entity type was fixed to pneusReceber above.
			return (PneusReceber) service.executeQuery(query).getRequiredEntity();
		}

		// Required by Parcelable.Creator. The slots start null and are filled by the framework.
		public PneusReceber[] newArray(int size) {
			return new PneusReceber[size];
		}
	};

	/**
	 * Nothing but a string is written, and no file descriptors, so no special content flags are
	 * reported.
	 */
	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		// The whole entity goes into a single string in JSON form. The option value passed here
		// must produce JSON that FromJSON.entity can read back in createFromParcel.
		out.writeString(ToJSON.entity(this, 32));
	}

	/**
	 * Create an entity key from the Equnr value.
	 *
	 * @param equnr The value for the Equnr key.
	 * @return The entity key.
	 */
	public static EntityKey key(@NonNull String equnr) {
		// Equnr is the only key property. The annotation asks for a non-null value, but ofNullable
		// would still wrap a null into the key, so a null argument is not rejected here.
		return new EntityKey()
				.with("Equnr", StringValue.ofNullable(equnr));
	}

	/**
	 * Retrieve the optional Aufnr property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getAufnr() {
		// Every getter reads through getOptionalValue, so a missing property comes back as null
		// rather than an error. The same holds for all the optional getters below.
		return StringValue.toNullable(getOptionalValue(PneusReceber.aufnr));
	}


	/**
	 * Retrieve the optional Calibragem property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public java.math.BigInteger getCalibragem() {
		// Calibragem is an integer property of unbounded size, so it comes back as a BigInteger
		// rather than an int or long. Null means the property is unset.
		return IntegerValue.toNullable(getOptionalValue(PneusReceber.calibragem));
	}


	/**
	 * Retrieve the optional Change property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public Boolean getChange() {
		// Change is a nullable Boolean. Null, meaning not set, is a third state apart from false,
		// so unboxing it without a check throws.
		return BooleanValue.toNullable(getOptionalValue(PneusReceber.change));
	}


	/**
	 * Retrieve the optional DesenhoPneu property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getDesenhoPneu() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.desenhoPneu));
	}


	/**
	 * Retrieve the optional DtAcao property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public com.sap.cloud.mobile.odata.LocalDateTime getDtAcao() {
		// The date-time value is already an OData value type, so it is only cast, with no
		// conversion. Null means the property is unset.
		return LocalDateTime.castOptional(getOptionalValue(PneusReceber.dtAcao));
	}


	/**
	 * Retrieve the optional DtEnvio property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public com.sap.cloud.mobile.odata.LocalDateTime getDtEnvio() {
		return LocalDateTime.castOptional(getOptionalValue(PneusReceber.dtEnvio));
	}


	/**
	 * Retrieve the optional Equnr property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getEqunr() {
		// Equnr is the key, yet it is read as optional like every other property. An entity not
		// yet keyed returns null here.
		return StringValue.toNullable(getOptionalValue(PneusReceber.equnr));
	}


	/**
	 * Retrieve the optional Estat property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getEstat() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.estat));
	}


	/**
	 * Retrieve the optional EstatAval property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getEstatAval() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.estatAval));
	}


	/**
	 * Retrieve the optional Evrtn property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getEvrtn() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.evrtn));
	}


	/**
	 * Retrieve the optional Flag property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getFlag() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.flag));
	}


	/**
	 * Retrieve the optional Herst property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getHerst() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.herst));
	}


	/**
	 * Retrieve the optional HrAcao property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public com.sap.cloud.mobile.odata.LocalTime getHrAcao() {
		// The time of day is cast the same way as the date-time values. Null means the property is
		// unset.
		return LocalTime.castOptional(getOptionalValue(PneusReceber.hrAcao));
	}


	/**
	 * Retrieve the optional HrEnvio property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public com.sap.cloud.mobile.odata.LocalTime getHrEnvio() {
		return LocalTime.castOptional(getOptionalValue(PneusReceber.hrEnvio));
	}


	/**
	 * Retrieve the optional Icone property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getIcone() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.icone));
	}


	/**
	 * Retrieve the optional IdAplicacao property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getIdAplicacao() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.idAplicacao));
	}


	/**
	 * Retrieve the optional IdBandarolEnv property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getIdBandarolEnv() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.idBandarolEnv));
	}


	/**
	 * Retrieve the optional IdBandarolRec property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getIdBandarolRec() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.idBandarolRec));
	}


	/**
	 * Retrieve the optional IdCausa property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getIdCausa() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.idCausa));
	}


	/**
	 * Retrieve the optional IdCausa1 property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getIdCausa1() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.idCausa1));
	}


	/**
	 * Retrieve the optional IdCausa2 property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getIdCausa2() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.idCausa2));
	}


	/**
	 * Retrieve the optional IdDestino property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getIdDestino() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.idDestino));
	}


	/**
	 * Retrieve the optional IdEstrutura property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getIdEstrutura() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.idEstrutura));
	}


	/**
	 * Retrieve the optional IdMotivo property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getIdMotivo() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.idMotivo));
	}


	/**
	 * Retrieve the optional IdTrecap property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getIdTrecap() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.idTrecap));
	}


	/**
	 * Retrieve the optional Invnr property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getInvnr() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.invnr));
	}


	/**
	 * Retrieve the optional Ktx01 property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getKtx01() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.ktx01));
	}


	/**
	 * Retrieve the optional Lifnr property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getLifnr() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.lifnr));
	}


	/**
	 * Retrieve the optional Lote property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getLote() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.lote));
	}


	/**
	 * Retrieve the optional Message property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getMessage() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.message));
	}


	/**
	 * Retrieve the optional MmOriginal property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public Integer getMmOriginal() {
		// MmOriginal is stored as an unsigned byte but handed out as a boxed Integer. Callers get
		// null when the property is unset, and a whole number otherwise.
		return UnsignedByte.toNullable(getOptionalValue(PneusReceber.mmOriginal));
	}


	/**
	 * Retrieve the optional Msgid property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getMsgid() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.msgid));
	}


	/**
	 * Retrieve the optional Msgnr property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getMsgnr() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.msgnr));
	}


	/**
	 * Retrieve the optional Msgtype property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getMsgtype() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.msgtype));
	}


	/**
	 * Retrieve the optional Name property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getName() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.name));
	}


	/**
	 * Retrieve the optional NfEnvio property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getNfEnvio() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.nfEnvio));
	}


	/**
	 * Retrieve the optional NfReceb property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getNfReceb() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.nfReceb));
	}


	/**
	 * Retrieve the optional Qmnum property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getQmnum() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.qmnum));
	}


	/**
	 * Retrieve the optional State property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getState() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.state));
	}


	/**
	 * Retrieve the optional Sulco01 property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public java.math.BigInteger getSulco01() {
		// The Sulco01 to Sulco05 getters all read unbounded integers as BigInteger, and each gives
		// null when its property is unset. Sulcos, by contrast, is a string.
		return IntegerValue.toNullable(getOptionalValue(PneusReceber.sulco01));
	}


	/**
	 * Retrieve the optional Sulco02 property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public java.math.BigInteger getSulco02() {
		return IntegerValue.toNullable(getOptionalValue(PneusReceber.sulco02));
	}


	/**
	 * Retrieve the optional Sulco03 property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public java.math.BigInteger getSulco03() {
		return IntegerValue.toNullable(getOptionalValue(PneusReceber.sulco03));
	}


	/**
	 * Retrieve the optional Sulco04 property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public java.math.BigInteger getSulco04() {
		return IntegerValue.toNullable(getOptionalValue(PneusReceber.sulco04));
	}


	/**
	 * Retrieve the optional Sulco05 property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public java.math.BigInteger getSulco05() {
		return IntegerValue.toNullable(getOptionalValue(PneusReceber.sulco05));
	}


	/**
	 * Retrieve the optional Sulcos property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getSulcos() {
		// Unlike Sulco01 to Sulco05, Sulcos is held as a string, so any numeric reading of it is
		// up to the caller.
		return StringValue.toNullable(getOptionalValue(PneusReceber.sulcos));
	}


	/**
	 * Retrieve the optional Swerk property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getSwerk() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.swerk));
	}


	/**
	 * Retrieve the optional Txt30 property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getTxt30() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.txt30));
	}


	/**
	 * Retrieve the optional UsrAcao property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getUsrAcao() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.usrAcao));
	}


	/**
	 * Retrieve the optional UsrEnvio property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getUsrEnvio() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.usrEnvio));
	}


	/**
	 * Retrieve the optional ValorVenda property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public java.math.BigDecimal getValorVenda() {
		// The amount comes back as a BigDecimal, so its scale is kept and there is no binary
		// floating-point rounding. Null means the property is unset.
		return DecimalValue.toNullable(getOptionalValue(PneusReceber.valorVenda));
	}


	/**
	 * Retrieve the optional VidaAtual property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public String getVidaAtual() {
		return StringValue.toNullable(getOptionalValue(PneusReceber.vidaAtual));
	}


	/**
	 * Retrieve the optional Vlconserto property.
	 *
	 * @return The property value, or null if not set.
	 */
	@CheckResult
	@Nullable
	public java.math.BigDecimal getVlconserto() {
		// Same decimal handling as ValorVenda. Null means the property is unset.
		return DecimalValue.toNullable(getOptionalValue(PneusReceber.vlconserto));
	}


	/**
	 * Store a value to the optional Equnr property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setEqunr(@Nullable String value) {
		// Changing Equnr changes the value that key() would build for this entity. Set it before
		// anything that looks the entity up by key.
		setOptionalValue(PneusReceber.equnr, StringValue.ofNullable(value));
	}

	/**
	 * Store a value to the optional Aufnr property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setAufnr(@Nullable String value) {
		// Each string setter wraps the value with ofNullable. Passing null therefore stores an
		// empty optional value and does not throw.
		setOptionalValue(PneusReceber.aufnr, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional Calibragem property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setCalibragem(@Nullable java.math.BigInteger value) {
		// A null BigInteger clears Calibragem. Any other value is stored at full size, with no
		// narrowing.
		setOptionalValue(PneusReceber.calibragem, IntegerValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional Change property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setChange(@Nullable Boolean value) {
		// A null Boolean clears the flag, which is not the same as storing false.
		setOptionalValue(PneusReceber.change, BooleanValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional DesenhoPneu property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setDesenhoPneu(@Nullable String value) {
		setOptionalValue(PneusReceber.desenhoPneu, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional DtAcao property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setDtAcao(@Nullable LocalDateTime value) {
		// LocalDateTime is already a data value and is stored as given. Null clears the property.
		setOptionalValue(PneusReceber.dtAcao, value);
	}


	/**
	 * Store a value to the optional DtEnvio property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setDtEnvio(@Nullable LocalDateTime value) {
		setOptionalValue(PneusReceber.dtEnvio, value);
	}


	/**
	 * Store a value to the optional Estat property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setEstat(@Nullable String value) {
		setOptionalValue(PneusReceber.estat, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional EstatAval property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setEstatAval(@Nullable String value) {
		setOptionalValue(PneusReceber.estatAval, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional Evrtn property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setEvrtn(@Nullable String value) {
		setOptionalValue(PneusReceber.evrtn, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional Flag property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setFlag(@Nullable String value) {
		setOptionalValue(PneusReceber.flag, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional Herst property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setHerst(@Nullable String value) {
		setOptionalValue(PneusReceber.herst, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional HrAcao property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setHrAcao(@Nullable LocalTime value) {
		// LocalTime is stored as given, like the date-time setters, and null clears the property.
		setOptionalValue(PneusReceber.hrAcao, value);
	}


	/**
	 * Store a value to the optional HrEnvio property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setHrEnvio(@Nullable LocalTime value) {
		setOptionalValue(PneusReceber.hrEnvio, value);
	}


	/**
	 * Store a value to the optional Icone property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setIcone(@Nullable String value) {
		setOptionalValue(PneusReceber.icone, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional IdAplicacao property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setIdAplicacao(@Nullable String value) {
		setOptionalValue(PneusReceber.idAplicacao, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional IdBandarolEnv property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setIdBandarolEnv(@Nullable String value) {
		setOptionalValue(PneusReceber.idBandarolEnv, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional IdBandarolRec property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setIdBandarolRec(@Nullable String value) {
		setOptionalValue(PneusReceber.idBandarolRec, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional IdCausa property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setIdCausa(@Nullable String value) {
		setOptionalValue(PneusReceber.idCausa, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional IdCausa1 property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setIdCausa1(@Nullable String value) {
		setOptionalValue(PneusReceber.idCausa1, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional IdCausa2 property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setIdCausa2(@Nullable String value) {
		setOptionalValue(PneusReceber.idCausa2, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional IdDestino property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setIdDestino(@Nullable String value) {
		setOptionalValue(PneusReceber.idDestino, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional IdEstrutura property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setIdEstrutura(@Nullable String value) {
		setOptionalValue(PneusReceber.idEstrutura, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional IdMotivo property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setIdMotivo(@Nullable String value) {
		setOptionalValue(PneusReceber.idMotivo, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional IdTrecap property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setIdTrecap(@Nullable String value) {
		setOptionalValue(PneusReceber.idTrecap, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional Invnr property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setInvnr(@Nullable String value) {
		setOptionalValue(PneusReceber.invnr, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional Ktx01 property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setKtx01(@Nullable String value) {
		setOptionalValue(PneusReceber.ktx01, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional Lifnr property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setLifnr(@Nullable String value) {
		setOptionalValue(PneusReceber.lifnr, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional Lote property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setLote(@Nullable String value) {
		setOptionalValue(PneusReceber.lote, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional Message property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setMessage(@Nullable String value) {
		setOptionalValue(PneusReceber.message, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional MmOriginal property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setMmOriginal(@Nullable Integer value) {
		// The Integer is wrapped as an unsigned byte, whose OData range is 0 to 255. A value such
		// as 300 or -1 has no unsigned byte form, so keep inputs inside that range. Null clears
		// the property.
		setOptionalValue(PneusReceber.mmOriginal, UnsignedByte.ofNullable(value));
	}


	/**
	 * Store a value to the optional Msgid property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setMsgid(@Nullable String value) {
		setOptionalValue(PneusReceber.msgid, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional Msgnr property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setMsgnr(@Nullable String value) {
		setOptionalValue(PneusReceber.msgnr, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional Msgtype property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setMsgtype(@Nullable String value) {
		setOptionalValue(PneusReceber.msgtype, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional Name property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setName(@Nullable String value) {
		setOptionalValue(PneusReceber.name, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional NfEnvio property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setNfEnvio(@Nullable String value) {
		setOptionalValue(PneusReceber.nfEnvio, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional NfReceb property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setNfReceb(@Nullable String value) {
		setOptionalValue(PneusReceber.nfReceb, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional Qmnum property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setQmnum(@Nullable String value) {
		setOptionalValue(PneusReceber.qmnum, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional State property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setState(@Nullable String value) {
		setOptionalValue(PneusReceber.state, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional Sulco01 property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setSulco01(@Nullable java.math.BigInteger value) {
		// The Sulco setters take BigInteger, matching their getters, so a value read from one can
		// be written back without conversion.
		setOptionalValue(PneusReceber.sulco01, IntegerValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional Sulco02 property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setSulco02(@Nullable java.math.BigInteger value) {
		setOptionalValue(PneusReceber.sulco02, IntegerValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional Sulco03 property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setSulco03(@Nullable java.math.BigInteger value) {
		setOptionalValue(PneusReceber.sulco03, IntegerValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional Sulco04 property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setSulco04(@Nullable java.math.BigInteger value) {
		setOptionalValue(PneusReceber.sulco04, IntegerValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional Sulco05 property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setSulco05(@Nullable java.math.BigInteger value) {
		setOptionalValue(PneusReceber.sulco05, IntegerValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional Sulcos property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setSulcos(@Nullable String value) {
		setOptionalValue(PneusReceber.sulcos, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional Swerk property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setSwerk(@Nullable String value) {
		setOptionalValue(PneusReceber.swerk, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional Txt30 property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setTxt30(@Nullable String value) {
		setOptionalValue(PneusReceber.txt30, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional UsrAcao property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setUsrAcao(@Nullable String value) {
		setOptionalValue(PneusReceber.usrAcao, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional UsrEnvio property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setUsrEnvio(@Nullable String value) {
		setOptionalValue(PneusReceber.usrEnvio, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional ValorVenda property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setValorVenda(@Nullable java.math.BigDecimal value) {
		// The BigDecimal is wrapped as is, so its scale reaches the stored value unchanged. Null
		// clears the property.
		setOptionalValue(PneusReceber.valorVenda, DecimalValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional VidaAtual property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setVidaAtual(@Nullable String value) {
		setOptionalValue(PneusReceber.vidaAtual, StringValue.ofNullable(value));
	}


	/**
	 * Store a value to the optional Vlconserto property.
	 *
	 * @param value The new property value. Can be null or omitted.
	 */
	public void setVlconserto(@Nullable java.math.BigDecimal value) {
		// Stored with the same decimal wrapping as ValorVenda. Null clears the property.
		setOptionalValue(PneusReceber.vlconserto, DecimalValue.ofNullable(value));
	}

	/**
	 * Always reports true, even when the object was built with isProxy set to false. Callers that
	 * test isProxy() cannot tell the two constructors apart.
	 */
	@Override
	public boolean isProxy() {
		return true;
	}

    @NonNull
    public static List<PneusReceber> list(@NonNull EntityValueList entities) {
        // Converts the generic entity list into a typed list. The elements must really be
        // PneusReceber instances for later reads to succeed, for example the result of a query on
        // pneusReceberSet.
        return ListConverter.convert(entities.toGeneric());
	}
}
