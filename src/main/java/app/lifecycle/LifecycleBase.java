package app.lifecycle;

/**
 * Base of the application-wide managers handed out by MyApplicationLike.getManager. The
 * application calls start() on every manager first and init() on every manager after that, so
 * in init() a manager may use (and register listeners on) any other manager.
 */
public class LifecycleBase {

    /**
     * Sets up the manager's own state. Runs before any manager's init().
     */
    public void start() {
    }

    /**
     * Connects the manager to the other managers. Runs after every manager's start().
     */
    public void init() {
    }
}
