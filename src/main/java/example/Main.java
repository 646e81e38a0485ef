/*
 * Command-line demo: args[0] is the uploading user and every later argument is a file, each
 * translated to HTML by the translator its name suffix selects. An administrator then takes both
 * visitor kinds and edits a throwaway department's permissions, printing the list that remains.
 */
package example;

import departmentsandschools.AbstractDepartment;

import entity.Administrator;

import java.io.File;

import veldalio.TextFileTypeGetter;
import veldalio.TranslatorFactory;
import veldalio.translators.FileTranslator;

import visitors.ManagerialVisitor;
import visitors.NormalVisitor;

/**
 * Example: translates each file a user uploads into HTML, lets the administrator visit its users,
 * then grants a department two permissions and revokes one.
 */
public class Main {
    public static void main(String[] args) throws Exception {
        if (args.length == 0) {
            System.out.println("Usage: <username> <file>...");
            return;
        }
        String username = args[0];
        // Starts at 1 since args[0] is the username; a lone username translates nothing.
        for (int i = 1; i < args.length; i++) {
            File file = new File(args[i]);
            FileTranslator translator = TranslatorFactory.getFileTranslator(TextFileTypeGetter.getTextFileType(file));
            // The factory gives null for an unrecognized suffix such as .txt, so the file is
            // reported and skipped rather than dereferenced.
            if (translator == null) {
                System.out.println(file + ": unrecognized file type, not translated");
                continue;
            }
            System.out.println(file + " -> " + translator.getStandardOutput(username, file).getHtmlFile());
        }

        Administrator administrator = new Administrator();
        administrator.accept(new NormalVisitor());
        administrator.accept(new ManagerialVisitor());

        // An empty anonymous subclass is needed because AbstractDepartment is abstract.
        AbstractDepartment department = new AbstractDepartment() {
        };
        administrator.grantPermission("borrow", department);
        administrator.grantPermission("reserve", department);
        administrator.unGrantPermission("reserve", department);
        System.out.println("Department permissions: " + department.permissions);
    }
}
