package callbacks;

/**
 * A host of offer lists that filters them by weekday (the tab screens): the lists ask it for the
 * chosen days.
 */
public interface DayFilterProvider {
}
