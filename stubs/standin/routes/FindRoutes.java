/*
 * Part of the stand-in backend (see standin.StandInServer): the paths of the find area.
 */
package standin.routes;

import standin.StandInServer;

public class FindRoutes {

    public static void register(StandInServer server) {
    }
}
