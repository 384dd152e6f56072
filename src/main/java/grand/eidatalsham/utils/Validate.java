package grand.eidatalsham.utils;

/**
 * Short names for the checks in UserValidation, used by the plain forms.
 */
public class Validate {

    public static boolean isEmpty(String text) {
        return UserValidation.isNullOrEmpty(text);
    }

    public static boolean isMail(String text) {
        return UserValidation.isEmail(text);
    }
}
