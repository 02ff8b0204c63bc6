/*
 * Checks how the LiveData call adapter turns server answers into ApiResponse subtypes. A parsed
 * body becomes a success and 204 an empty response. An error status becomes an error holding the
 * body, or else the status reason, and a failed connection becomes an error with a message.
 * Answers are queued on a local mock server, which serves them in order.
 */
package app.compass;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import androidx.lifecycle.LiveData;
import app.api.PrayerService;
import app.api.model.City;
import java.net.InetAddress;
import java.util.List;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** LiveDataCallAdapterFactory wraps each answer of the server in an ApiResponse. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ApiResponseTest {
  private final MockWebServer server = new MockWebServer();
  private PrayerService service;

  @Before
  public void start() throws Exception {
    // Port 0 lets the system choose a free port, and the base URL below is built from it.
    server.start(InetAddress.getByName("127.0.0.1"), 0);
    service = new Retrofit.Builder().baseUrl(server.url("/api/"))
        .addConverterFactory(GsonConverterFactory.create())
        .addCallAdapterFactory(new LiveDataCallAdapterFactory())
        .build().create(PrayerService.class);
  }

  @After
  public void stop() throws Exception {
    server.shutdown();
  }

  static <T> T await(LiveData<T> data) throws InterruptedException {
    Object[] seen = new Object[1];
    data.observeForever(value -> seen[0] = value);
    // This allows at most 500 rounds of sleeping 10 ms and idling. Unlike Graph.await, it returns
    // null when nothing arrives, and the caller's assertion then fails instead.
    for (int i = 0; i < 500 && seen[0] == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    @SuppressWarnings("unchecked") T value = (T) seen[0];
    return value;
  }

  @Test
  public void successCarriesTheParsedBody() throws Exception {
    server.enqueue(new MockResponse().setBody("[{\"id\":7,\"title\":\"Алматы\",\"lat\":43.25,\"lng\":76.9}]"));
    ApiResponse<List<City>> response = await(service.getCities());
    List<City> cities = ((SuccessApiResponse<List<City>>) response).body;
    assertEquals("Алматы", cities.get(0).title);
    assertEquals(43.25, cities.get(0).lat, 0.0);
    // The base URL ends in /api/, so the relative path of getCities resolves to /api/v1/cities.
    assertEquals("/api/v1/cities", server.takeRequest().getPath());
  }

  @Test
  public void noContentIsEmpty() throws Exception {
    server.enqueue(new MockResponse().setResponseCode(204));
    assertTrue(await(service.getCities()) instanceof EmptyApiResponse);
  }

  @Test
  public void errorTakesTheBodyThenTheStatusMessage() throws Exception {
    server.enqueue(new MockResponse().setResponseCode(500).setBody("city not found"));
    // This answer has no body, so the message falls back to the reason phrase of its status line.
    server.enqueue(new MockResponse().setResponseCode(404).setStatus("HTTP/1.1 404 Not Found"));
    assertEquals("city not found", ((ErrorApiResponse<?>) await(service.getMosques(1))).errorMessage);
    assertEquals("Not Found", ((ErrorApiResponse<?>) await(service.getMosques(2))).errorMessage);
  }

  @Test
  public void failedCallIsAnErrorWithItsMessage() throws Exception {
    // The server is shut down first, so the call cannot connect and no HTTP status ever arrives.
    server.shutdown();
    ApiResponse<?> response = await(service.getPrayerTimeTypes());
    assertTrue(((ErrorApiResponse<?>) response).errorMessage.length() > 0);
  }
}
