/*
 * Compares a remote version token with the locally stored version, downloads a new jar into a temp
 * folder on a background thread, and copies it over the installed jar. Download progress lives in
 * fields that the getters read while the thread writes them. isNeedOfUpdate must run before
 * startUpdate, because only it sets newversion, which startUpdate saves as the local version.
 */
package ph.lannovel.parts.lang;

import java.awt.Desktop;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.nio.file.Files;
import java.text.DecimalFormat;
import java.util.Scanner;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.JOptionPane;

import ph.lannovel.parts.util.PartsUtil;

public class MUpdater {

    public MUpdater() {
        // Field initializers run before this body, so proxyHost and proxyPort already hold the
        // stored property values here; a missing property leaves the system property untouched.
        if (proxyHost != null) {
            System.getProperties().put("http.proxyHost", proxyHost);
        }
        if (proxyPort != null) {
            System.getProperties().put("http.proxyPort", proxyPort);
        }
    }

    int totalSize = 0;
    int bytesPerSecond = 0;
    /**
     * Content length reported by the server, or -1 when the server does not supply one.
     */
    int totalFileSize = 0;
    String proxyHost = PartsUtil.getProperties("proxyHost");
    String proxyPort = PartsUtil.getProperties("proxyPort");
    String version;
    String newversion;

    //Accessors
    public int getTotalSize() {
        return totalSize;
    }

    public String getBytesPerSecond() {
        return convertKbToMbIfNeeded(bytesPerSecond);
    }

    public int getTotalFileSize() {
        return totalFileSize;
    }

    void downloadFromUrl(URL url, String localFilename) throws IOException {
        InputStream is = null;
        FileOutputStream fos = null;
        try {
            URLConnection urlConn = url.openConnection();//connect
            this.totalFileSize = urlConn.getContentLength();
            is = urlConn.getInputStream();               //get connection inputstream
            fos = new FileOutputStream(localFilename);   //open outputstream to local file

            byte[] buffer = new byte[50 * 1024];                 //declare 50KB buffer

            int len;                                       //used to store a temporary size of the buffer
            int previousAmount = 0;
            int firingTime = 1000; //in milliseconds 
            while ((len = is.read(buffer)) > 0) {   //now, read through the input buffer and write the contents to the file   
                // With firingTime at 1000 the divisor is 1, so this stores the bytes added by the
                // previous read: after reads of 51200 and then 20000 bytes, the second pass sets
                // it to 51200.
                this.bytesPerSecond = (this.totalSize - previousAmount) / (firingTime / 1000);
                previousAmount = this.totalSize;
                this.totalSize += len;

                fos.write(buffer, 0, len);            //add the data in the buffer to the file 
            }
        } finally {
            try {
                if (is != null) {
                    is.close();                           //close input stream
                }
            } finally {
                if (fos != null) {
                    fos.close();                       //close output stream
                }
            }
        }
    }

    public String convertKbToMbIfNeeded(float kb) {
        DecimalFormat df = new DecimalFormat();
        df.setMaximumFractionDigits(2);
        // The argument is divided by 1024 once before a unit is chosen, so 2048 formats as 2KB,
        // while 3145728 becomes 3072 and is divided again to give 3MB.
        float KB = kb /= 1024;
        if (KB < 1024) {
            return df.format(KB) + "KB";
        } else {
            return df.format(KB / 1024) + "MB";
        }
    }

    public void openUpdater() {
        try {
            String installLocation = System.getenv("ProgramFiles") + "\\Northwind Apps\\";
            // Desktop.open hands the jar to the system's default handler for that file type;
            // failures are only logged.
            Desktop.getDesktop().open(new File(installLocation + "\\Parts\\Parts Updater.jar"));
        } catch (IOException ex) {
            Logger.getLogger(MUpdater.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public void startUpdate() {
        try {
            String installLocation = System.getenv("ProgramFiles") + "\\Northwind Apps\\";
            String tempLocation = System.getenv("ProgramFiles") + "\\Northwind Apps\\Parts\\temp\\Parts.jar";
            File saveFile = new File(installLocation + "\\Parts\\Genuine Parts.jar");
            try {
                new File(installLocation + "\\Parts\\").mkdirs();
            } catch (Exception e) {
            }
            // Copies the jar left by startDownload over the installed one, so the download must
            // have finished first.
            copyFiles(new File(tempLocation), saveFile);
            PartsUtil.setProperties("version", newversion);
            JOptionPane.showMessageDialog(null, "Update Complete!");

        } catch (IOException ex) {
            Logger.getLogger(MUpdater.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    public MUpdater setProxy(String proxyHost, String proxyPort) {
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
        PartsUtil.setProperties("proxyHost", proxyHost);
        PartsUtil.setProperties("proxyPort", proxyPort);
        // These JVM-wide properties affect every later HTTP connection in the process, not only
        // this updater's.
        System.getProperties().put("http.proxyHost", proxyHost);
        System.getProperties().put("http.proxyPort", proxyPort);
        return this;
    }

    public boolean isNeedOfUpdate() throws IOException {
        try {
            version = PartsUtil.getProperties("version");
            URL url = new URL("http://updates.example/partsversion");
            Scanner s = new Scanner(url.openStream());
            // Only the first whitespace-separated token of the response is used as the remote
            // version.
            newversion = s.next();
            // Any difference counts, including when no local version is stored, since equals(null)
            // is false.
            if (!newversion.equals(version)) {
                return true;
            } else {
                return false;
            }
        } catch (MalformedURLException ex) {
            Logger.getLogger(MUpdater.class.getName()).log(Level.SEVERE, null, ex);
        }
        // Reached only after a malformed URL, in which case an update is reported as needed.
        return true;
    }

    private static void copyFiles(File source, File dest) throws IOException {
        // Files.copy without REPLACE_EXISTING throws if the target exists, hence the delete first.
        Files.deleteIfExists(dest.toPath());
        Files.copy(source.toPath(), dest.toPath());
    }

    public void startDownload() {
        Thread download = new Thread() {
            @Override
            public void run() {
                try {
                    URL url = new URL("http://updates.example/parts.jar");
                    
                    try {
                        new File(System.getenv("ProgramFiles") + "\\Northwind Apps\\Parts\\temp\\").mkdirs();
                    } catch (Exception e) {
                    }
                    String tempLocation = System.getenv("ProgramFiles") + "\\Northwind Apps\\Parts\\temp\\Parts.jar";
                    downloadFromUrl(url, tempLocation);
                } catch (MalformedURLException ex) {
                    Logger.getLogger(MUpdater.class.getName()).log(Level.SEVERE, null, ex);
                } catch (IOException ex) {
                    Logger.getLogger(MUpdater.class.getName()).log(Level.SEVERE, null, ex);
                }
            };
        };
        // The method returns at once; progress is read through the getters while the thread fills
        // the temp file, and I/O failures are only logged.
        download.start();
    }
}
