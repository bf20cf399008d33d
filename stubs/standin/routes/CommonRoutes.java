/*
 * Part of the stand-in backend (see standin.StandInServer): the paths of the common area.
 */
package standin.routes;

import standin.StandInServer;

public class CommonRoutes {

    public static void register(StandInServer server) {
    }
}
