/*
 * Checks at runtime that the app's own signing certificate matches an expected fingerprint, and
 * ends the process if it does not. onCreate reads the first signature from the package manager and
 * parses it as an X.509 certificate. It then digests the certificate's encoding and formats the
 * digest as uppercase colon-separated hex. That string is compared with the signature argument
 * after text has Base64-decoded it. Any exception along the way shows a toast and exits.
 */
package androidx.appcompat.session.app;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.util.Base64;
import android.widget.Toast;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SignatureChecker {

	
    /**
     * Decodes Base64 into UTF-8 text. On any decode failure it returns the initial empty string
     * instead of throwing, so a caller comparing against it just sees a mismatch.
     */
    public static String text(String input) {
        String decodedString = "";
        try {
            byte[] bytes = Base64.decode(input, Base64.DEFAULT);
            decodedString = new String(bytes, "UTF-8");
        } catch (Exception e) {
        }
        return decodedString;
    }

    public static void onCreate(final Context context, final String signature) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(),PackageManager.GET_SIGNATURES);
            Signature[] signatures = pi.signatures;

            CertificateFactory certFactory = CertificateFactory.getInstance(text(""));
            // Only the first signature is checked. An empty signatures array throws here and ends
            // up in the catch block.
            X509Certificate cert = (X509Certificate) certFactory.generateCertificate(new ByteArrayInputStream(signatures[0].toByteArray()));

            MessageDigest md = MessageDigest.getInstance(text(""));
            byte[] publicKey = md.digest(cert.getEncoded());

            // convert to hex
            StringBuilder hexString = new StringBuilder(publicKey.length * 2);
            for (int i = 0; i < publicKey.length; i++) {
                // Masking with 0xFF maps a negative byte to 0..255, so byte -1 gives "ff" and not
                // "ffffffff". A single digit is zero-padded, so each byte yields two characters,
                // and bytes {0x0A, 0xFF} become "0A:FF".
                String appendString = Integer.toHexString(0xFF & publicKey[i]);
                int appendStringLength = appendString.length();
                if (appendStringLength == 1) appendString = new StringBuffer().append("0").append(appendString).toString();
                if (appendStringLength > 2) appendString = appendString.substring(appendStringLength - 2, appendStringLength);
                hexString.append(appendString.toUpperCase());
                // The colon goes only between bytes, so the result has no trailing separator.
                if(i < publicKey.length-1) hexString.append(':');
            }
            String string = hexString.toString();

            // the colon-separated fingerprint must match the expected one, otherwise the app is terminated
            final String key = string;
            if(!key.equals(text(signature))) System.exit(0);
            if (!string.equals(text(signature))) {
                final int pid = android.os.Process.myPid();
                android.os.Process.killProcess(pid);
            }

        } catch (Exception e) {
            // A missing package, unparsable certificate or unavailable algorithm all land here.
            // The exception text is shown in a long toast and the VM then exits.
            Toast.makeText(context, new StringBuffer().append(text("")).append(e).toString(), Toast.LENGTH_LONG).show();
            System.exit(0);
        }
    }

}
