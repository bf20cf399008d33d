/*
 * Part of the stand-in backend (see standin.StandInServer): the paths of the sports area.
 */
package standin.routes;

import standin.StandInServer;

public class SportsRoutes {

    public static void register(StandInServer server) {
    }
}
