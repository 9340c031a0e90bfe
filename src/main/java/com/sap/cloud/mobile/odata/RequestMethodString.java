/*
 * Converts request methods to and from camel-case names: forMethod gives each constant its name
 * and parse maps a name back. The two round-trip, so parse(forMethod(m)) returns m for every
 * constant, UNKNOWN included through the name unknown.
 */
package com.sap.cloud.mobile.odata;

abstract class RequestMethodString {

    /**
     * UNKNOWN has no case of its own and falls to default, giving unknown; a null method throws
     * NullPointerException from the enum switch.
     */
    public static String forMethod(RequestMethod method) {
        switch (method) {
            case CREATE_ENTITY:
                return "createEntity";
            case CREATE_LINK:
                return "createLink";
            case CREATE_MEDIA:
                return "createMedia";
            case DELETE_ENTITY:
                return "deleteEntity";
            case DELETE_LINK:
                return "deleteLink";
            case DELETE_STREAM:
                return "deleteStream";
            case UPDATE_ENTITY:
                return "updateEntity";
            case UPDATE_LINK:
                return "updateLink";
            case UPLOAD_MEDIA:
                return "uploadMedia";
            case UPLOAD_STREAM:
                return "uploadStream";
            case INVOKE_ACTION:
                return "invokeAction";
            default:
                return "unknown";
        }
    }

    /**
     * Matching is exact and case-sensitive, and unmatched text yields UNKNOWN rather than an
     * exception, unlike RequestMethod.of; a null string throws NullPointerException.
     */
    public static RequestMethod parse(String value) {
        switch (value) {
            case "createEntity":
            // afterCreate is an accepted alias for CREATE_ENTITY, though forMethod only produces
            // createEntity.
            case "afterCreate":
                return RequestMethod.CREATE_ENTITY;
            case "createLink":
                return RequestMethod.CREATE_LINK;
            case "createMedia":
                return RequestMethod.CREATE_MEDIA;
            case "deleteEntity":
                return RequestMethod.DELETE_ENTITY;
            case "deleteLink":
                return RequestMethod.DELETE_LINK;
            case "deleteStream":
                return RequestMethod.DELETE_STREAM;
            case "updateEntity":
            // Likewise afterUpdate parses to UPDATE_ENTITY but is never returned by forMethod.
            case "afterUpdate":
                return RequestMethod.UPDATE_ENTITY;
            case "updateLink":
                return RequestMethod.UPDATE_LINK;
            case "uploadMedia":
                return RequestMethod.UPLOAD_MEDIA;
            case "uploadStream":
                return RequestMethod.UPLOAD_STREAM;
            case "invokeAction":
                return RequestMethod.INVOKE_ACTION;
            default:
                return RequestMethod.UNKNOWN;
        }
    }

}
