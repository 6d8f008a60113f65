package school.server;

/**
 * Every area of the school's server stand-in, one line each (git merges this file with the union
 * driver, so two helpers adding a line do not conflict).
 */
final class Areas {
    static final SchoolServer.Area[] ALL = {
            new StudentApi(),
            new OtherApi(),
            new MessageApi(),
            new OralApi(),
            new LiveApi(),
            new HomeworkApi(),
            new ReviewApi(),
            new ClassroomApi(),
            new IntegralApi(),
            new QuestionApi(),
            new ActivityApi(),
            new FileApi(),
            new PreviewApi(),
    };
}
