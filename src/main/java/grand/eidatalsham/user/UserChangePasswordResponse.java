package grand.eidatalsham.user;

/**
 * Reply of the change-password request: status and a message to show.
 */
public class UserChangePasswordResponse extends UserResponse {
}
