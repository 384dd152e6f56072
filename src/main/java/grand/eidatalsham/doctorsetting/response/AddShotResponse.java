package grand.eidatalsham.doctorsetting.response;

/**
 * Reply of add_shot_gallery and add_advice. The presenter only checks the reply's type, so no
 * key of it is read.
 */
public class AddShotResponse {
}
