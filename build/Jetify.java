// Build tool, run with Java's single-file launcher: rewrites android.support references to AndroidX in the given AARs.
import com.android.tools.build.jetifier.core.config.ConfigParser;
import com.android.tools.build.jetifier.processor.*;
import java.io.File; import java.nio.file.*; import java.util.Collections;
public class Jetify { public static void main(String[] args) throws Exception {
  Processor p = Processor.Companion.createProcessor3(ConfigParser.INSTANCE.loadDefaultConfig(), false, false, false, false, false, null);
  for (String a : args) { File in = new File(a), out = new File(a + ".jetified");
    p.transform2(Collections.singleton(new FileMapping(in, out)), true, false);
    Files.move(out.toPath(), in.toPath(), StandardCopyOption.REPLACE_EXISTING); } } }
