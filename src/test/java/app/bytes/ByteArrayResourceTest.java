/*
 * Plain JUnit checks of ByteArrayResource. It hands back the very array it was given, reports the
 * array's length as its size, and still holds the array after recycle. Null is refused at
 * construction with a NullPointerException.
 */
package app.bytes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.bumptech.glide.load.engine.Resource;

import org.junit.Test;

public class ByteArrayResourceTest {
  @Test
  public void servesTheArrayAsAGlideResource() {
    byte[] bytes = {1, 2, 3};
    Resource<byte[]> resource = new ByteArrayResource(bytes);
    assertSame(bytes, resource.get());
    assertEquals(3, resource.getSize());
    assertEquals(byte[].class, resource.getResourceClass());
    resource.recycle();
    assertSame(bytes, resource.get());
  }

  @Test(expected = NullPointerException.class)
  public void refusesNull() {
    new ByteArrayResource(null);
  }
}
