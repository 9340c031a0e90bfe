/*
 * Converts OData geography and geometry values to and from GML elements inside Atom XML. format
 * dispatches on the value's type code and builds nested "g:"-prefixed elements, with collections
 * calling back into format for each member. parse takes the concrete type from a "type" attribute
 * or from the first child's element name and checks it against the expected type. It then creates
 * an empty value and fills it through the parse* helpers, which find elements with getElement and
 * the recursive findAll/findOne searches and record the SRS on the value. Coordinates are written
 * latitude first and read back as Y then X.
 */
package com.sap.cloud.mobile.odata.atom;

import com.sap.cloud.mobile.odata.BasicType;
import com.sap.cloud.mobile.odata.DataType;
import com.sap.cloud.mobile.odata.DataValue;
import com.sap.cloud.mobile.odata.GeographyCollection;
import com.sap.cloud.mobile.odata.GeographyLineString;
import com.sap.cloud.mobile.odata.GeographyMultiLineString;
import com.sap.cloud.mobile.odata.GeographyMultiPoint;
import com.sap.cloud.mobile.odata.GeographyMultiPolygon;
import com.sap.cloud.mobile.odata.GeographyPoint;
import com.sap.cloud.mobile.odata.GeographyPolygon;
import com.sap.cloud.mobile.odata.GeographyValue;
import com.sap.cloud.mobile.odata.GeographyValueList;
import com.sap.cloud.mobile.odata.GeometryCollection;
import com.sap.cloud.mobile.odata.GeometryLineString;
import com.sap.cloud.mobile.odata.GeometryMultiLineString;
import com.sap.cloud.mobile.odata.GeometryMultiPoint;
import com.sap.cloud.mobile.odata.GeometryMultiPolygon;
import com.sap.cloud.mobile.odata.GeometryPoint;
import com.sap.cloud.mobile.odata.GeometryPolygon;
import com.sap.cloud.mobile.odata.GeometryValue;
import com.sap.cloud.mobile.odata.GeometryValueList;
import com.sap.cloud.mobile.odata.LineStringCoordinates;
import com.sap.cloud.mobile.odata.MultiLineStringCoordinates;
import com.sap.cloud.mobile.odata.MultiPointCoordinates;
import com.sap.cloud.mobile.odata.MultiPolygonCoordinates;
import com.sap.cloud.mobile.odata.PointCoordinates;
import com.sap.cloud.mobile.odata.PolygonCoordinates;
import com.sap.cloud.mobile.odata.StringList;
import com.sap.cloud.mobile.odata.core.CharBuffer;
import com.sap.cloud.mobile.odata.core.CharFunction;
import com.sap.cloud.mobile.odata.core.DoubleFunction;
import com.sap.cloud.mobile.odata.core.Ignore;
import com.sap.cloud.mobile.odata.core.IntFunction;
import com.sap.cloud.mobile.odata.core.NullableDouble;
import com.sap.cloud.mobile.odata.core.NullableInt;
import com.sap.cloud.mobile.odata.core.NullableString;
import com.sap.cloud.mobile.odata.core.ObjectFunction;
import com.sap.cloud.mobile.odata.core.SchemaFormat;
import com.sap.cloud.mobile.odata.core.StringDefault;
import com.sap.cloud.mobile.odata.core.StringFunction;
import com.sap.cloud.mobile.odata.core.StringOperator;
import com.sap.cloud.mobile.odata.core.UndefinedException;
import com.sap.cloud.mobile.odata.core.UsageException;
import com.sap.cloud.mobile.odata.xml.XmlElement;
import com.sap.cloud.mobile.odata.xml.XmlElementList;
import com.sap.cloud.mobile.odata.xml.XmlNode;
import com.sap.cloud.mobile.odata.xml.XmlNodeList;

/**
 * Atom handling of Geo types
 *
 */
public abstract class GeoAtom
{
 /**
  * Only builds the exception; callers throw it. The message embeds the element's string form so
  * the failing GML fragment can be seen.
  */
 private static AtomException cannotParse (XmlElement element) {
  return AtomException.withMessage(CharBuffer.join2("Cannot parse coordinates from GML element: ", ObjectFunction.toString(element)));
 }

 /**
  * Depth-first pre-order search that also tests the starting element itself, so results come in
  * document order. Local names are compared exactly, with no lower-casing, and every match is
  * appended, nested ones included.
  */
 private static void findAll (XmlElement element, String name, XmlElementList result) {
  if (StringOperator.equal(element.getLocalName(), name)) {
   result.add(element);
  }
  XmlNodeList children = element.getChildNodes();
  int length = children.length();
  for (int i = 0; i < length; i++) {
   XmlNode child = children.get(i);
   if (child instanceof XmlElement) {
    findAll(((XmlElement)child), name, result);
   }
  }
 }

 /**
  * Same traversal as findAll but stops at the first match, so the outermost and earliest element
  * in document order wins. Returns null when nothing under the element matches.
  */
 private static XmlElement findOne (XmlElement element, String name) {
  if (StringOperator.equal(element.getLocalName(), name)) {
   return element;
  }
  XmlNodeList children = element.getChildNodes();
  int length = children.length();
  for (int i = 0; i < length; i++) {
   XmlNode child = children.get(i);
   if (child instanceof XmlElement) {
    XmlElement found = findOne(((XmlElement)child), name);
    if (found != null) {
     return found;
    }
   }
  }
  return null;
 }

 /**
  * Appends the GML for one value as a child of the given element; the element itself only receives
  * children, plus an srsName attribute for collections.
  */
 public static void format (XmlElement element, DataValue value) {
  DataType type = value.getDataType();
  int code = type.getCode();
  // Geography codes 25 to 31 and geometry codes 33 to 39 each map to one formatter. A code outside
  // these, such as the generic 24 or 32, reaches the usage exception at the end.
  if (type.isGeography()) {
   switch (code) {
    case 25: {
     GeographyPoint geo = Any_as_data_GeographyPoint.cast(value);
     formatPoint(element, geo.getCoordinates(), geo.getSrsCode(), geo.getSrsName(), false);
     return;
    }
    case 26: {
     GeographyMultiPoint geo = Any_as_data_GeographyMultiPoint.cast(value);
     formatMultiPoint(element, geo.getCoordinates(), geo.getSrsCode(), geo.getSrsName(), false);
     return;
    }
    case 27: {
     GeographyLineString geo = Any_as_data_GeographyLineString.cast(value);
     formatLineString(element, geo.getCoordinates(), geo.getSrsCode(), geo.getSrsName(), false);
     return;
    }
    case 28: {
     GeographyMultiLineString geo = Any_as_data_GeographyMultiLineString.cast(value);
     formatMultiLineString(element, geo.getCoordinates(), geo.getSrsCode(), geo.getSrsName(), false);
     return;
    }
    case 29: {
     GeographyPolygon geo = Any_as_data_GeographyPolygon.cast(value);
     formatPolygon(element, geo.getCoordinates(), geo.getSrsCode(), geo.getSrsName(), false);
     return;
    }
    case 30: {
     GeographyMultiPolygon geo = Any_as_data_GeographyMultiPolygon.cast(value);
     formatMultiPolygon(element, geo.getCoordinates(), geo.getSrsCode(), geo.getSrsName(), false);
     return;
    }
    case 31: {
     GeographyCollection geo = Any_as_data_GeographyCollection.cast(value);
     formatMultiGeography(element, geo.getGeographies());
     // The srsName goes on the containing element, not on the g:MultiGeometry. Each member also
     // carries its own srsName, because format passes omitSrs as false for it.
     element.addAttribute("g:srsName", formatSRS(geo.getSrsCode(), geo.getSrsName()));
     return;
    }
   }
  }
  if (type.isGeometry()) {
   switch (code) {
    case 33: {
     GeometryPoint geo = Any_as_data_GeometryPoint.cast(value);
     formatPoint(element, geo.getCoordinates(), geo.getSrsCode(), geo.getSrsName(), false);
     return;
    }
    case 34: {
     GeometryMultiPoint geo = Any_as_data_GeometryMultiPoint.cast(value);
     formatMultiPoint(element, geo.getCoordinates(), geo.getSrsCode(), geo.getSrsName(), false);
     return;
    }
    case 35: {
     GeometryLineString geo = Any_as_data_GeometryLineString.cast(value);
     formatLineString(element, geo.getCoordinates(), geo.getSrsCode(), geo.getSrsName(), false);
     return;
    }
    case 36: {
     GeometryMultiLineString geo = Any_as_data_GeometryMultiLineString.cast(value);
     formatMultiLineString(element, geo.getCoordinates(), geo.getSrsCode(), geo.getSrsName(), false);
     return;
    }
    case 37: {
     GeometryPolygon geo = Any_as_data_GeometryPolygon.cast(value);
     formatPolygon(element, geo.getCoordinates(), geo.getSrsCode(), geo.getSrsName(), false);
     return;
    }
    case 38: {
     GeometryMultiPolygon geo = Any_as_data_GeometryMultiPolygon.cast(value);
     formatMultiPolygon(element, geo.getCoordinates(), geo.getSrsCode(), geo.getSrsName(), false);
     return;
    }
    case 39: {
     GeometryCollection geo = Any_as_data_GeometryCollection.cast(value);
     formatMultiGeometry(element, geo.getGeometries());
     element.addAttribute("g:srsName", formatSRS(geo.getSrsCode(), geo.getSrsName()));
     return;
    }
   }
  }
  throw UsageException.withMessage(CharBuffer.join2("GeoAtom.format: unexpected type = ", type.getName()));
 }

 /**
  * Writes all points of the line into a single g:posList rather than one g:pos per point. omitSrs
  * is true when called for a member of a multi-line, so only the outer g:MultiCurve carries the
  * SRS.
  */
 private static void formatLineString (XmlElement element, LineStringCoordinates geotype, int srsCode, String srsName, boolean omitSrs) {
  XmlElement lineString = XmlElement.withName("g:LineString");
  if (!omitSrs) {
   lineString.addAttribute("g:srsName", formatSRS(srsCode, srsName));
  }
  lineString.addElement(formatPosListLineString(geotype, srsCode));
  element.addElement(lineString);
 }

 /**
  * Each member goes back through format, so members may be of any geography kind, including nested
  * collections. An empty list still produces empty g:MultiGeometry and g:geometryMembers elements.
  */
 private static void formatMultiGeography (XmlElement element, GeographyValueList values) {
  XmlElement multiGeometry = XmlElement.withName("g:MultiGeometry");
  XmlElement geometryMembers = XmlElement.withName("g:geometryMembers");
  int length = values.length();
  for (int i = 0; i < length; i++) {
   GeographyValue value = values.get(i);
   format(geometryMembers, value);
  }
  multiGeometry.addElement(geometryMembers);
  element.addElement(multiGeometry);
 }
  
 private static void formatMultiGeometry (XmlElement element, GeometryValueList values) {
  XmlElement multiGeometry = XmlElement.withName("g:MultiGeometry");
  XmlElement geometryMembers = XmlElement.withName("g:geometryMembers");
  int length = values.length();
  for (int i = 0; i < length; i++) {
   GeometryValue value = values.get(i);
   format(geometryMembers, value);
  }
  multiGeometry.addElement(geometryMembers);
  element.addElement(multiGeometry);
 }

 /**
  * Line strings become GML curves; parseMultiLineString later finds them again by searching for
  * LineString descendants.
  */
 private static void formatMultiLineString (XmlElement element, MultiLineStringCoordinates geotype, int srsCode, String srsName, boolean omitSrs) {
  XmlElement multiCurve = XmlElement.withName("g:MultiCurve");
  if (!omitSrs) {
   multiCurve.addAttribute("g:srsName", formatSRS(srsCode, srsName));
  }
  XmlElement curveMembers = XmlElement.withName("g:curveMembers");
  int length = geotype.length();
  for (int i = 0; i < length; i++) {
   // true suppresses a per-member srsName; the member still uses srsCode only as an ignored
   // argument to formatPosText.
   formatLineString(curveMembers, geotype.get(i), srsCode, srsName, true);
  }
  multiCurve.addElement(curveMembers);
  element.addElement(multiCurve);
 }

 /**
  * The mixed-case names are for writing and for getElement/findAll lookups. The _LC forms are
  * compared against lower-cased local names in parseType, so type inference ignores case.
  */
 private static final String MULTI_POINT = "MultiPoint";
 private static final String MULTI_POINT_LC = "multipoint";
 
 /**
  * Each point becomes its own g:Point with a single g:pos inside g:pointMembers.
  */
 private static void formatMultiPoint (XmlElement element, MultiPointCoordinates geotype, int srsCode, String srsName, boolean omitSrs) {
  XmlElement multiPoint = XmlElement.withName("g:" + MULTI_POINT);
  if (!omitSrs) {
   multiPoint.addAttribute("g:srsName", formatSRS(srsCode, srsName));
  }
  XmlElement pointMembers = XmlElement.withName("g:pointMembers");
  int length = geotype.length();
  for (int i = 0; i < length; i++) {
   formatPoint(pointMembers, geotype.get(i), srsCode, srsName, true);
  }
  multiPoint.addElement(pointMembers);
  element.addElement(multiPoint);
 }

 private static final String MULTI_SURFACE_LC = "multisurface";
 private static final String MULTI_SURFACE = "MultiSurface";

 private static void formatMultiPolygon (XmlElement element, MultiPolygonCoordinates geotype, int srsCode, String srsName, boolean omitSrs) {
  XmlElement multiSurface = XmlElement.withName("g:" + MULTI_SURFACE);
  if (!omitSrs) {
   multiSurface.addAttribute("g:srsName", formatSRS(srsCode, srsName));
  }
  XmlElement surfaceMembers = XmlElement.withName("g:surfaceMembers");
  int length = geotype.length();
  for (int i = 0; i < length; i++) {
   formatPolygon(surfaceMembers, geotype.get(i), srsCode, srsName, true);
  }
  multiSurface.addElement(surfaceMembers);
  element.addElement(multiSurface);
 }

 private static final String POS = "pos";
 private static final String POINT = "Point";
 private static final String POINT_LC = "point";

 /**
  * A point is written as g:Point holding one g:pos of "latitude longitude".
  */
 private static void formatPoint (XmlElement element, PointCoordinates geotype, int srsCode, String srsName, boolean omitSrs) {
  XmlElement point = XmlElement.withName("g:" + POINT);
  if (!omitSrs) {
   point.addAttribute("g:srsName", formatSRS(srsCode, srsName));
  }
  point.addElement(formatPos(geotype, srsCode));
  element.addElement(point);
 }

 private static final String POLYGON = "Polygon";
 private static final String POLYGON_LC = "polygon";
 private static final String LINEAR_RING = "LinearRing";

 /**
  * The first ring becomes g:exterior. All remaining rings go, as successive g:LinearRing children,
  * into one shared g:interior element. For example, three rings give one exterior and one interior
  * holding two rings. A polygon with no rings is written as an empty g:Polygon.
  */
 private static void formatPolygon (XmlElement element, PolygonCoordinates geotype, int srsCode, String srsName, boolean omitSrs) {
  XmlElement polygon = XmlElement.withName("g:" + POLYGON);
  if (!omitSrs) {
   polygon.addAttribute("g:srsName", formatSRS(srsCode, srsName));
  }
  int length = geotype.length();
  if (length >= 1) {
   LineStringCoordinates value = geotype.get(0);
   XmlElement exterior = XmlElement.withName("g:exterior");
   XmlElement linearRing = XmlElement.withName("g:" + LINEAR_RING);
   linearRing.addElement(formatPosListLineString(value, srsCode));
   exterior.addElement(linearRing);
   polygon.addElement(exterior);
  }
  if (length >= 2) {
   XmlElement interior = XmlElement.withName("g:interior");
   for (int i = 1; i < length; i++) {
    LineStringCoordinates value = geotype.get(i);
    XmlElement linearRing = XmlElement.withName("g:" + LINEAR_RING);
    linearRing.addElement(formatPosListLineString(value, srsCode));
    interior.addElement(linearRing);
   }
   polygon.addElement(interior);
  }
  element.addElement(polygon);
 }

 private static XmlElement formatPos (PointCoordinates geotype, int srsCode) {
  String text = formatPosText(geotype, srsCode);
  return XmlElement.withName("g:" + POS).addText(text);
 }

 /**
  * Points are joined with single spaces, giving "lat1 lon1 lat2 lon2 …"; an empty line string
  * gives an empty posList text.
  */
 private static XmlElement formatPosListLineString (LineStringCoordinates geotype, int srsCode) {
  CharBuffer sb = new CharBuffer();
  int length = geotype.length();
  for (int i = 0; i < length; i++) {
   PointCoordinates value = geotype.get(i);
   if (sb.getLength() != 0) {
    sb.add(' ');
   }
   sb.append(formatPosText(value, srsCode));
  }
  return XmlElement.withName("g:posList").addText(sb.toString());
 }

 /**
  * The SRS code does not affect the text: every SRS gets latitude, a space, then longitude.
  */
 private static String formatPosText (PointCoordinates value, int srsCode) {
  Ignore.valueOf_int(srsCode);
  return CharBuffer.join3(DoubleFunction.toString(value.getLatitude()), " ", DoubleFunction.toString(value.getLongitude()));
 }

 /**
  * An explicit srsName is written unchanged. Otherwise the name is the EPSG definition prefix
  * followed by the code; srsCode 4326, for example, yields a name ending in "/4326". parseSRS
  * recovers exactly that trailing number.
  */
 private static String formatSRS (int srsCode, String srsName) {
  String ret;
  if (srsName != null) {
   ret = NullableString.getValue(srsName);
  }
  else {
   ret = CharBuffer.join2("http://www.opengis.net/def/crs/EPSG/0/", IntFunction.toString(srsCode));
  }
  return ret;
 }

 /**
  * Attribute read by parseSRS; formatting writes it with the "g:" prefix.
  */
 private static final String SRS_NAME = "srsName";

 /**
  * Parses a GML value against an expected type, which may be a concrete type or, as the comment
  * below notes, the generic code 24 or 32. The element is the container whose child holds the GML,
  * not the GML element itself.
  */
 public static DataValue parse (XmlElement element, DataType type) {
  int code = type.getCode();
  // Without an explicit type attribute, the type is inferred from the local name of the
  // container's first child node. That node must be an element, since parseType casts it.
  String name = AtomValue.getOptionalAttribute(element, "type");
  if (name == null) {
   name = parseType(element.getChildNodes().first(), type);
  }
  // "Edm.GeographyPoint" loses its first four characters and is looked up as "GeographyPoint",
  // matching the names parseType returns.
  if (StringFunction.startsWith(name, "Edm.")) {
   name = StringFunction.substring(name, 4);
  }
  DataType typeActual = DataType.forName(name);
  boolean ok;
  int codeActual = typeActual.getCode();
  int codeExpected = type.getCode();
  if (codeActual != codeExpected) {
   // 24 and 32 are the generic geography and geometry types, which accept any concrete subtype
   if ((type.getCode() == 24) && typeActual.isGeography()) {
    ok = true;
    // The concrete code replaces the generic one. Otherwise parseGeography/parseGeometry would
    // switch on 24 or 32 and throw UndefinedException from their default case.
    code = codeActual;
   }
   else if ((type.getCode() == 32) && typeActual.isGeometry()) {
    ok = true;
    code = codeActual;
   }
   else {
    ok = false;
   }
  }
  else {
   ok = true;
  }
  if (ok) {
   // The switch uses the actual code, so the new empty instance is always of the concrete kind
   // that was found.
   switch (codeActual) {
    case 25: return parseGeography(element, code, new GeographyPoint());
    case 26: return parseGeography(element, code, new GeographyMultiPoint());
    case 27: return parseGeography(element, code, new GeographyLineString());
    case 28: return parseGeography(element, code, new GeographyMultiLineString());
    case 29: return parseGeography(element, code, new GeographyPolygon());
    case 30: return parseGeography(element, code, new GeographyMultiPolygon());
    case 31: return parseGeography(element, code, new GeographyCollection());
    case 33: return parseGeometry(element, code, new GeometryPoint());
    case 34: return parseGeometry(element, code, new GeometryMultiPoint());
    case 35: return parseGeometry(element, code, new GeometryLineString());
    case 36: return parseGeometry(element, code, new GeometryMultiLineString());
    case 37: return parseGeometry(element, code, new GeometryPolygon());
    case 38: return parseGeometry(element, code, new GeometryMultiPolygon());
    case 39: return parseGeometry(element, code, new GeometryCollection());
   }
  }
  // Reached on a type mismatch, or when the actual code is not a geo code even if it equals the
  // expected one.
  throw AtomException.withMessage(CharBuffer.join4("GeoAtom.parse: expected type = ", type.getName(), ", found type = ", name));
 }

 /**
  * Fills the given empty instance in place and returns that same object. Each coordinate parser
  * receives ret so that it can record the srsName on it via parseSRS.
  */
 private static GeographyValue parseGeography (XmlElement element, int code, GeographyValue ret) {
  switch (code) {
   case 25: {
    Any_as_data_GeographyPoint.cast(ret).setCoordinates(parsePoint(element, ret));
    break;
   }
   case 26: {
    Any_as_data_GeographyMultiPoint.cast(ret).setCoordinates(parseMultiPoint(element, ret));
    break;
   }
   case 27: {
    Any_as_data_GeographyLineString.cast(ret).setCoordinates(parseLineString(element, ret));
    break;
   }
   case 28: {
    Any_as_data_GeographyMultiLineString.cast(ret).setCoordinates(parseMultiLineString(element, ret));
    break;
   }
   case 29: {
    Any_as_data_GeographyPolygon.cast(ret).setCoordinates(parsePolygon(element, ret));
    break;
   }
   case 30: {
    Any_as_data_GeographyMultiPolygon.cast(ret).setCoordinates(parseMultiPolygon(element, ret));
    break;
   }
   case 31: {
    GeographyCollection r = Any_as_data_GeographyCollection.cast(ret);
    r.setGeographies(parseGeographyValueList(element));
    // For a collection the SRS is read from the container element passed in, which matches where
    // format puts the collection's srsName.
    parseSRS(element, r);
    break;
   }
   default: {
    throw new UndefinedException();
   }
  }
  return ret;
 }

 private static final String MULTI_GEOMETRY = "MultiGeometry";
 private static final String MULTI_GEOMETRY_LC = "multigeometry";

 /**
  * Returns an empty list, not null, when no MultiGeometry child exists. Only children named
  * geometryMember or geometryMembers (any case) contribute; other children are skipped silently.
  */
 private static GeographyValueList parseGeographyValueList (XmlElement element) {
  XmlElement multiGeometry = element.getElement(MULTI_GEOMETRY);
  if (multiGeometry != null) {
   GeographyValueList ret = new GeographyValueList();
   XmlElementList children = multiGeometry.getElements();
   int length = children.length();
   for (int i = 0; i < length; i++) {
    XmlElement child = children.get(i);
    String localName = StringFunction.toLowerCase(child.getLocalName());
    if (StringOperator.equal(localName, GEOMETRY_MEMBER_LC) || StringOperator.equal(localName, GEOMETRY_MEMBERS_LC)) {
     XmlNodeList values = child.getChildNodes();
     int length2 = values.length();
     for (int j = 0; j < length2; j++) {
      XmlElement value = Any_as_xml_XmlElement.cast(values.get(j));
      // Each member is wrapped in a fresh container because parse and the coordinate parsers
      // expect the GML as a child element. With no type attribute on the wrapper, parse infers the
      // type from the member's own name. Expecting the generic geography type accepts any concrete
      // geography kind.
      DataValue temp = parse(XmlElement.withName("wrapper").addElement(value), BasicType.GEOGRAPHY_VALUE);
      if (temp instanceof GeographyValue) {
       ret.add(((GeographyValue)temp));
      }
      else {
       throw new UndefinedException();
      }
     }
    }
   }
   return ret;
  }
  return new GeographyValueList();
 }

 /**
  * Geometry counterpart of parseGeography with codes 33 to 39; a generic or geography code reaches
  * the default case and throws.
  */
 private static GeometryValue parseGeometry (XmlElement element, int code, GeometryValue ret) {
  switch (code) {
   case 33: {
    Any_as_data_GeometryPoint.cast(ret).setCoordinates(parsePoint(element, ret));
    break;
   }
   case 34: {
    Any_as_data_GeometryMultiPoint.cast(ret).setCoordinates(parseMultiPoint(element, ret));
    break;
   }
   case 35: {
    Any_as_data_GeometryLineString.cast(ret).setCoordinates(parseLineString(element, ret));
    break;
   }
   case 36: {
    Any_as_data_GeometryMultiLineString.cast(ret).setCoordinates(parseMultiLineString(element, ret));
    break;
   }
   case 37: {
    Any_as_data_GeometryPolygon.cast(ret).setCoordinates(parsePolygon(element, ret));
    break;
   }
   case 38: {
    Any_as_data_GeometryMultiPolygon.cast(ret).setCoordinates(parseMultiPolygon(element, ret));
    break;
   }
   case 39: {
    GeometryCollection r = Any_as_data_GeometryCollection.cast(ret);
    r.setGeometries(parseGeometryValueList(element));
    parseSRS(element, r);
    break;
   }
   default: {
    throw new UndefinedException();
   }
  }
  return ret;
 }

 private static final String GEOMETRY_MEMBERS_LC = "geometrymembers";
 private static final String GEOMETRY_MEMBER_LC = "geometrymember";

 /**
  * Same walk as parseGeographyValueList, producing geometry values instead.
  */
 private static GeometryValueList parseGeometryValueList (XmlElement element) {
  XmlElement multiGeometry = element.getElement(MULTI_GEOMETRY);
  if (multiGeometry != null) {
   GeometryValueList ret = new GeometryValueList();
   XmlElementList children = multiGeometry.getElements();
   int length = children.length();
   for (int i = 0; i < length; i++) {
    XmlElement child = children.get(i);
    String localName = StringFunction.toLowerCase(child.getLocalName());
    if (StringOperator.equal(localName, GEOMETRY_MEMBER_LC) || StringOperator.equal(localName, GEOMETRY_MEMBERS_LC)) {
     XmlNodeList values = child.getChildNodes();
     int length2 = values.length();
     for (int j = 0; j < length2; j++) {
      XmlElement value = Any_as_xml_XmlElement.cast(values.get(j));
      // The generic geometry type lets each member be any concrete geometry kind, nested
      // collections included.
      DataValue temp = parse(XmlElement.withName("wrapper").addElement(value), BasicType.GEOMETRY_VALUE);
      if (temp instanceof GeometryValue) {
       ret.add(((GeometryValue)temp));
      }
      else {
       throw new UndefinedException();
      }
     }
    }
   }
   return ret;
  }
  return new GeometryValueList();
 }

 private static final String LINE_STRING = "LineString";
 private static final String LINE_STRING_LC = "linestring";
 private static final String COORDINATES = "coordinates";
 private static final String POS_LIST = "posList";

 /**
  * value may be null when called per member from parseMultiLineString; parseSRS then does nothing.
  */
 private static LineStringCoordinates parseLineString (XmlElement element, DataValue value) {
  XmlElement lineString = element.getElement(LINE_STRING);
  if (lineString == null) {
   throw cannotParse(element);
  }
  LineStringCoordinates ret = new LineStringCoordinates();
  parseSRS(lineString, value);
  // Tries the three GML encodings in a fixed order and appends points from all of them. All pos
  // elements come first, then posList, then coordinates, each in document order. A line written
  // with both kinds would therefore list the pos points before the posList points.
  for (int i = 1; i <= 3; i++) {
   String format = (i == 1) ? POS : ((i == 2) ? POS_LIST : COORDINATES);
   XmlElementList poses = new XmlElementList();
   findAll(lineString, format, poses);
   int length = poses.length();
   for (int j = 0; j < length; j++) {
    XmlElement pos = poses.get(j);
    String text = pos.getText();
    StringList strings = parseList(text);
    int length2 = strings.length();
    // An odd token count cannot form coordinate pairs; "1 2 3", for example, fails on this
    // element.
    if ((length2 % 2) != 0) {
     throw cannotParse(pos);
    }
    // Tokens are consumed in pairs, the first as Y (latitude) and the second as X. So "10 20 30
    // 40" yields (Y=10, X=20) and (Y=30, X=40).
    for (int k = 0; k < length2; k=k+2) {
     PointCoordinates coord = new PointCoordinates(2);
     coord.setY(parsePointCoordinate(strings.get(k)));
     coord.setX(parsePointCoordinate(strings.get(k + 1)));
     ret.add(coord);
    }
   }
  }
  return ret;
 }

 /**
  * Commas are treated as spaces, and empty pieces from repeated separators are dropped. "1,2  3"
  * becomes "1 2  3", splits to "1", "2", "", "3", and ends as three tokens.
  */
 private static StringList parseList (String text) {
  return StringList.split(StringFunction.replaceAll(text, ",", " "), " ").dropEmpty();
 }

 private static final String MULTI_CURVE = "MultiCurve";
 private static final String MULTI_CURVE_LC = "multicurve";

 /**
  * Every LineString anywhere under the MultiCurve becomes one member, in document order, whether
  * or not it sits inside curveMembers.
  */
 private static MultiLineStringCoordinates parseMultiLineString (XmlElement element, DataValue value) {
  XmlElement multiCurve = element.getElement(MULTI_CURVE);
  if (multiCurve == null) {
   throw cannotParse(element);
  }
  MultiLineStringCoordinates ret = new MultiLineStringCoordinates();
  parseSRS(multiCurve, value);
  // A single scratch container with the MultiCurve's name is reused. Its children are cleared and
  // replaced before each member, so parseLineString's getElement finds exactly the current
  // LineString.
  XmlElement lineString2 = XmlElement.withName(multiCurve.getName());
  XmlElementList lineStrings = new XmlElementList();
  findAll(multiCurve, GeoAtom.LINE_STRING, lineStrings);
  int length = lineStrings.length();
  for (int i = 0; i < length; i++) {
   XmlElement lineString = lineStrings.get(i);
   lineString2.getChildNodes().clear();
   lineString2.getChildNodes().add(lineString);
   // null skips parseSRS, so member srsName attributes are not applied; the SRS comes only from
   // the MultiCurve.
   ret.add(parseLineString(lineString2, null));
  }
  return ret;
 }

 /**
  * Points are gathered from every pos, posList and coordinates element under the MultiPoint,
  * regardless of how they are grouped into members. Pos points come first, then posList, then
  * coordinates.
  */
 private static MultiPointCoordinates parseMultiPoint (XmlElement element, DataValue value) {
  XmlElement multiPoint = element.getElement(MULTI_POINT);
  if (multiPoint == null) {
   throw cannotParse(element);
  }
  MultiPointCoordinates ret = new MultiPointCoordinates();
  parseSRS(multiPoint, value);
  for (int i = 1; i <= 3; i++) {
   String format = (i == 1) ? POS : ((i == 2) ? POS_LIST : COORDINATES);
   XmlElementList poses = new XmlElementList();
   findAll(multiPoint, format, poses);
   int length = poses.length();
   for (int j = 0; j < length; j++) {
    XmlElement pos = poses.get(j);
    String text = pos.getText();
    StringList strings = parseList(text);
    int length2 = strings.length();
    if ((length2 % 2) != 0) {
     throw cannotParse(pos);
    }
    for (int k = 0; k < length2; k=k+2) {
     PointCoordinates coord = new PointCoordinates(2);
     coord.setY(parsePointCoordinate(strings.get(k)));
     coord.setX(parsePointCoordinate(strings.get(k + 1)));
     ret.add(coord);
    }
   }
  }
  return ret;
 }

 /**
  * Every Polygon under the MultiSurface becomes one member, parsed through a reused scratch
  * container as in parseMultiLineString.
  */
 private static MultiPolygonCoordinates parseMultiPolygon (XmlElement element, DataValue value) {
  XmlElement multiSurface = element.getElement(MULTI_SURFACE);
  if (multiSurface == null) {
   throw cannotParse(element);
  }
  MultiPolygonCoordinates ret = new MultiPolygonCoordinates();
  parseSRS(multiSurface, value);
  XmlElement polygon2 = XmlElement.withName(multiSurface.getName());
  XmlElementList polygons = new XmlElementList();
  findAll(multiSurface, GeoAtom.POLYGON, polygons);
  int length = polygons.length();
  for (int i = 0; i < length; i++) {
   XmlElement polygon = polygons.get(i);
   polygon2.getChildNodes().clear();
   polygon2.getChildNodes().add(polygon);
   // null skips per-polygon SRS handling, leaving the SRS from the MultiSurface in effect.
   ret.add(parsePolygon(polygon2, null));
  }
  return ret;
 }

 /**
  * Requires a Point child. The text then comes from the first pos anywhere under the container,
  * else the first coordinates element; posList is not tried here.
  */
 private static PointCoordinates parsePoint (XmlElement element, DataValue value) {
  XmlElement point = element.getElement(POINT);
  if (point != null) {
   parseSRS(point, value);
   // The search starts at the container, not at the Point, so a pos outside the Point but earlier
   // in document order would be chosen.
   XmlElement pos = findOne(element, POS);
   if (pos == null) {
    pos = findOne(element, COORDINATES);
   }
   if (pos != null) {
    StringList strings = parseList(pos.getText());
    // Exactly two tokens are required; "1 2 3", or a missing pos, ends in cannotParse.
    if (strings.length() == 2) {
     PointCoordinates coord = new PointCoordinates(2);
     coord.setY(parsePointCoordinate(strings.get(0))); // latitude
     coord.setX(parsePointCoordinate(strings.get(1)));
     return coord;
    }
   }
  }
  throw cannotParse(element);
 }

 /**
  * A text that SchemaFormat cannot read as a double is reported with the text itself rather than
  * the element.
  */
 private static double parsePointCoordinate (String text) {
  Double value = SchemaFormat.parseDouble(text);
  if (value == null) {
   throw AtomException.withMessage(CharBuffer.join2("Invalid point coordinate: ", text));
  }
  return NullableDouble.getValue(value);
 }

 /**
  * Each LinearRing under the Polygon, in document order, becomes one ring of the result, whether
  * it sits under exterior or interior. When written by format, the exterior ring therefore stays
  * first.
  */
 private static PolygonCoordinates parsePolygon (XmlElement element, DataValue value) {
  XmlElement polygon = element.getElement(POLYGON);
  if (polygon == null) {
   throw cannotParse(element);
  }
  PolygonCoordinates ret = new PolygonCoordinates();
  parseSRS(polygon, value);
  XmlElementList linearRings = new XmlElementList();
  findAll(polygon, LINEAR_RING, linearRings);
  // With no rings the shared PolygonCoordinates.empty instance is returned instead of the new ret.
  if (linearRings.length() == 0) {
   return PolygonCoordinates.empty;
  }
  int length = linearRings.length();
  for (int i = 0; i < length; i++) {
   XmlElement linearRing = linearRings.get(i);
   LineStringCoordinates temp = new LineStringCoordinates();
   // Same three-encoding order and pairing rule as parseLineString, applied per ring.
   for (int j = 1; j <= 3; j++) {
    String format = (j == 1) ? POS : ((j == 2) ? POS_LIST : COORDINATES);
    XmlElementList poses = new XmlElementList();
    findAll(linearRing, format, poses);
    int length2 = poses.length();
    for (int k = 0; k < length2; k++) {
     XmlElement pos = poses.get(k);
     String text = pos.getText();
     StringList strings = parseList(text);
     int length3 = strings.length();
     if ((length3 % 2) != 0) {
      throw cannotParse(pos);
     }
     for (int l = 0; l < length3; l=l+2) {
      PointCoordinates coord = new PointCoordinates(2);
      coord.setY(parsePointCoordinate(strings.get(l))); // latitude
      coord.setX(parsePointCoordinate(strings.get(l + 1)));
      temp.add(coord);
     }
    }
   }
   // A ring with no position elements is still added, as an empty line string.
   ret.add(temp);
  }
  return ret;
 }

 /**
  * Records the SRS on the value only when both the value and a non-empty srsName exist; otherwise
  * the value keeps whatever SRS it already had.
  */
 private static void parseSRS (XmlElement element, DataValue value) {
  if (value != null) {
   String srsName = StringDefault.emptyIfNull(element.getAttribute(SRS_NAME));
   if (srsName.length() == 0) {
    return; // use default DataType preference
   }
   int srsCode = -1;
   try {
    // the SRS code is the run of digits at the end of the name
    int k = srsName.length() - 1;
    // The scan walks back over trailing digits. For a name ending in "EPSG/0/4326" or "EPSG:4326",
    // it stops at the character before "4326" and parses that run.
    while (k >= 0) {
     char c = srsName.charAt(k);
     if (CharFunction.isDigit(c)) {
      k--;
     }
     else {
      int offset = k + 1;
      // If the name ends with a non-digit, the substring is empty. Parsing it must then yield a
      // number, or the method throws.
      Integer cd = SchemaFormat.parseInt(StringFunction.substring(srsName, offset));
      if (cd == null) {
       throw AtomException.withMessage("CODE!");
      }
      srsCode = NullableInt.getValue(cd);
      break;
     }
    }
    // The loop finishes without breaking only when every character is a digit. In that case the
    // whole name is the code, e.g. "4326" gives 4326.
    if (srsCode == -1) {
     srsCode = SchemaFormat.toInt(srsName);
    }
   }
   catch (RuntimeException e) {
    // The caught exception is dropped; the AtomException thrown instead names the offending
    // element.
    Ignore.valueOf_error(e);
    throw AtomException.withMessage(CharBuffer.join2("Invalid srsName (cannot determine srsCode): ", ObjectFunction.toString(element)));
   }
   // Both the derived code and the name exactly as read are stored, so formatSRS will later write
   // that same name back out.
   if (value instanceof GeographyValue) {
    GeographyValue g = (GeographyValue)value;
    g.setSrsCode(srsCode);
    g.setSrsName(srsName);
   }
   else if (value instanceof GeometryValue) {
    GeometryValue g = (GeometryValue)value;
    g.setSrsCode(srsCode);
    g.setSrsName(srsName);
   }
  }
 }

 /**
  * Maps a GML element name to an OData type name, choosing the geography or geometry family from
  * the expected type. A generic expected type therefore still gets a concrete name. The match
  * ignores case.
  */
 public static String parseType (XmlNode node, DataType type) {
  XmlElement element = Any_as_xml_XmlElement.cast(node);
  String localName = StringFunction.toLowerCase(element.getLocalName());
  // MultiCurve and MultiSurface map to the multi-line and multi-polygon types, mirroring the
  // element names that format writes.
  if (type.isGeography()) {
   if (StringOperator.equal(localName, POINT_LC)) {
    return "GeographyPoint";
   }
   if (StringOperator.equal(localName, MULTI_POINT_LC)) {
    return "GeographyMultiPoint";
   }
   if (StringOperator.equal(localName, LINE_STRING_LC)) {
    return "GeographyLineString";
   }
   if (StringOperator.equal(localName, MULTI_CURVE_LC)) {
    return "GeographyMultiLineString";
   }
   if (StringOperator.equal(localName, POLYGON_LC)) {
    return "GeographyPolygon";
   }
   if (StringOperator.equal(localName, MULTI_SURFACE_LC)) {
    return "GeographyMultiPolygon";
   }
   if (StringOperator.equal(localName, MULTI_GEOMETRY_LC)) {
    return "GeographyCollection";
   }
  }
  else if (type.isGeometry()) {
   if (StringOperator.equal(localName, POINT_LC)) {
    return "GeometryPoint";
   }
   if (StringOperator.equal(localName, MULTI_POINT_LC)) {
    return "GeometryMultiPoint";
   }
   if (StringOperator.equal(localName, LINE_STRING_LC)) {
    return "GeometryLineString";
   }
   if (StringOperator.equal(localName, MULTI_CURVE_LC)) {
    return "GeometryMultiLineString";
   }
   if (StringOperator.equal(localName, POLYGON_LC)) {
    return "GeometryPolygon";
   }
   if (StringOperator.equal(localName, MULTI_SURFACE_LC)) {
    return "GeometryMultiPolygon";
   }
   if (StringOperator.equal(localName, MULTI_GEOMETRY_LC)) {
    return "GeometryCollection";
   }
  }
  // Also reached when the expected type is neither geography nor geometry, whatever the element
  // name.
  throw AtomException.withMessage(CharBuffer.join6("GeoAtom.parseType: The xml tag \"", element.getName(), "\" could not be parsed to any meaningful GeoAtom type. ", "The expected type was \"", type.getName(), "\""));
 }
}
