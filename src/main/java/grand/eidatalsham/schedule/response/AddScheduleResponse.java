package grand.eidatalsham.schedule.response;

/**
 * Reply to the add-schedule POST. Its content is not read; its arrival alone means the hours were
 * saved.
 */
public class AddScheduleResponse {
}
