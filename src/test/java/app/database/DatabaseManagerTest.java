/*
 * Runs under Robolectric, takes the DaoSession from the DatabaseManager singleton and inserts two
 * adverts under home data ids 7 and 8. It then checks that queryByHomeDataId(7) returns only the
 * first advert.
 */
package app.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.wx.lorvotix.core.home.model.AdvertBean;
import com.wx.lorvotix.db.greendao.AdvertBeanDao;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import app.database.dao.DaoSession;

/** The app's database opens through DatabaseManager and keeps what is written to it. */
@RunWith(RobolectricTestRunner.class)
public class DatabaseManagerTest {

    @Test
    public void advertsSavedForHomeDataAreReadBackByItsId() {
        DaoSession session = DatabaseManager.getInstance().getDaoSession();
        assertNotNull(session);
        AdvertBeanDao dao = session.getAdvertBeanDao();
        AdvertBean advert = new AdvertBean();
        advert.setTitle("Spring run");
        advert.setHome_data_id(7L);
        dao.insert(advert);
        AdvertBean other = new AdvertBean();
        other.setTitle("Other page");
        other.setHome_data_id(8L);
        dao.insert(other);

        // A query that ignored the id would return both rows and fail the size check.
        List<AdvertBean> adverts = dao.queryByHomeDataId(7L);

        assertEquals(1, adverts.size());
        assertEquals("Spring run", adverts.get(0).getTitle());
    }
}
