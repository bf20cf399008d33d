/*
 * Part of the stand-in backend (see standin.StandInServer): the paths of the home area.
 */
package standin.routes;

import standin.StandInServer;

public class HomeRoutes {

    public static void register(StandInServer server) {
    }
}
