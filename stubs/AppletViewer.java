// Stand-in for the browser that hosted the applet: starts the simulation in a window.
import java.awt.EventQueue;
import java.nio.file.*;
import javax.swing.JFrame;

public class AppletViewer {
  public static void main(String[] args) throws Exception {
    String worksheet = args.length > 0 ? Files.readString(Path.of(args[0]))
        : new String(AppletViewer.class.getResourceAsStream("/worksheet.txt").readAllBytes());
    EventQueue.invokeLater(() -> {
      __mysimulation__ simulation = new __mysimulation__();
      simulation.init();
      simulation.sheet.load(worksheet);
      simulation.start();
      JFrame frame = new JFrame("__mysimulation__");
      frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
      frame.add(simulation);
      frame.pack();
      frame.setVisible(true);
    });
  }
}
