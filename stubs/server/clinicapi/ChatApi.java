/*
 * Part of the stand-in for the clinic's web API (see ClinicServer).
 */
package clinicapi;

class ChatApi {

    static void register(ClinicServer server) {
    }
}
