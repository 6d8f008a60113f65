package common.base.util;

/**
 * Stands in for the push helper library that checks JPush registration ids (no public library):
 * an id is invalid when it is empty or blank.
 */
public class JPushIdValidator {

    public static boolean isInvalid(String registrationId) {
        return registrationId == null || registrationId.trim().isEmpty();
    }
}
