/*
 * Checks the app's ApiService against the local replacement server that TestSupport starts. The
 * server is started before the Retrofit service is created, so that every call reaches it. Each
 * call is made synchronously with blockingFirst, and the JSON is read as it comes back. The list
 * test checks each category's item fields, that ids are unique across all categories, paging, and
 * the answer to an unknown category. The detail test checks the content URL's file name and its
 * bytes.
 */
package network;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testsupport.TestSupport;

@RunWith(RobolectricTestRunner.class)
public class ApiServiceTest {
    private ApiService api;

    @Before
    public void setUp() {
        // The server must be up before any request is made; the call does nothing after the first
        // test, or when another server already holds the port.
        TestSupport.startServer();
        api = HttpManager.getInstance().getRetrofit().create(ApiService.class);
    }

    @Test
    public void listsEachCategoryByPageAndRefusesAnUnknownOne() {
        Set<String> ids = new HashSet<>();
        for (String category : new String[]{"131", "132", "133", "134", "135", "117", "118", "123"}) {
            // The page size of 1000 is taken to cover a whole category in page 1, so this same
            // list can later serve as the reference for the paging check.
            JsonObject response = api.getList(category, "1", "1000").blockingFirst();
            assertEquals(200, response.get("code").getAsInt());
            JsonArray data = response.getAsJsonArray("data");
            assertTrue(category, data.size() >= 2);
            for (int i = 0; i < data.size(); i++) {
                JsonObject item = data.get(i).getAsJsonObject();
                for (String field : new String[]{"id", "title", "type", "cover", "description", "author", "view"}) {
                    assertTrue(category + " " + field, item.get(field).getAsJsonPrimitive().isString());
                }
                // Set.add returns false for an id it has seen before, so an id repeated within a
                // category or shared by two categories fails with that id as the message.
                assertTrue(item.get("id").getAsString(), ids.add(item.get("id").getAsString()));
            }
        }

        JsonArray all = api.getList("131", "1", "1000").blockingFirst().getAsJsonArray("data");
        // With a page size of 1, page n starts at item n-1, so page 2 must hold exactly the second
        // item of the full list, all.get(1).
        JsonArray second = api.getList("131", "2", "1").blockingFirst().getAsJsonArray("data");
        assertEquals(1, second.size());
        assertEquals(all.get(1), second.get(0));

        // An unknown category is expected to still come back as a parsed body, with a code other
        // than 200 in it, rather than as an error thrown by blockingFirst.
        assertNotEquals(200, api.getList("999", "1", "1000").blockingFirst().get("code").getAsInt());
    }

    @Test
    public void detailGivesTheUrlOfTheItemsFile() throws Exception {
        JsonObject response = api.getDetail("13102").blockingFirst();
        assertEquals(200, response.get("code").getAsInt());
        String content = response.getAsJsonObject("data").get("content").getAsString();
        // JiqiaoActivity's cache name: between the last "/" and the "?".
        assertEquals("match2.sgf", content.substring(content.lastIndexOf("/") + 1, content.lastIndexOf("?")));
        // The URL points back at the same server, so the bytes it serves must equal the data file
        // under the server's data folder.
        try (InputStream in = new URL(content).openStream()) {
            assertArrayEquals(Files.readAllBytes(Paths.get("stubs/server/data/files/sgf/match2.sgf")), in.readAllBytes());
        }

        assertNotEquals(200, api.getDetail("1").blockingFirst().get("code").getAsInt());
    }
}
