/*
 * Maps rows of the PARTS.PRTIMAGES table to a JPA entity that holds a part's name, its
 * description, a deletion flag and the image as raw bytes. Image bytes come either from a file
 * path through MTPicUtil.convertToByte or from a classpath resource, and getPicture turns the
 * stored bytes into a Swing icon. Named queries look rows up by id, name or description.
 */
package ph.lannovel.parts.entity;

import java.io.FileNotFoundException;
import java.io.Serializable;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Lob;
import javax.persistence.NamedQueries;
import javax.persistence.NamedQuery;
import javax.persistence.Table;
import javax.swing.ImageIcon;
import javax.xml.bind.annotation.XmlRootElement;

import ph.lannovel.parts.lang.MTPicUtil;

@Entity
@Table(name = "PARTS.PRTIMAGES")
@XmlRootElement
@NamedQueries({
    @NamedQuery(name = "PartImage.findAll", query = "SELECT p FROM PartImage p")
    , @NamedQuery(name = "PartImage.findByImgId", query = "SELECT p FROM PartImage p WHERE p.imgId = :imgId")
    , @NamedQuery(name = "PartImage.findByPrtName", query = "SELECT p FROM PartImage p WHERE p.prtName = :prtName")
    , @NamedQuery(name = "PartImage.findByPrtDesc", query = "SELECT p FROM PartImage p WHERE p.prtDesc = :prtDesc")})

public class PartImage implements Serializable {

    private static final long serialVersionUID = 1L;
    // The database assigns the identity on insert, so a new instance keeps the primitive default 0
    // here until it is persisted.
    @Id
    @Basic(optional = false)
    @GeneratedValue (strategy = GenerationType.IDENTITY)
    @Column(name = "IMG_ID")
    private long imgId;
    @Lob
    @Column(name = "PRT_IMG")
    private byte[] prtImg;
    @Column(name = "ISDEL")
    private Short isdel;
    @Column(name = "PRT_NAME")
    private String prtName;
    @Column(name = "PRT_DESC")
    private String prtDesc;

    public PartImage() {
    }

    public PartImage(String prtName, String prtDesc, String imageLocation) throws FileNotFoundException {
        this.prtName = prtName;
        this.prtDesc = prtDesc;
        // Here imageLocation is read as a file path exactly as given, unlike setPrtImg(String),
        // which resolves it as a classpath resource first.
        this.prtImg = MTPicUtil.convertToByte(imageLocation);
        // New images start with isdel at 0.
        this.isdel = 0;
    }

    public PartImage(int imgId) {
        this.imgId = imgId;
    }

    public long getImgId() {
        return imgId;
    }

    // The Integer is unboxed and widened into the long field, so passing null throws
    // NullPointerException.
    public void setImgId(Integer imgId) {
        this.imgId = imgId;
    }

    public String getPrtName() {
        return prtName;
    }

    public void setPrtName(String prtName) {
        this.prtName = prtName;
    }

    public String getPrtDesc() {
        return prtDesc;
    }

    public void setPrtDesc(String prtDesc) {
        this.prtDesc = prtDesc;
    }

    public ImageIcon getPicture() {
        return new ImageIcon(prtImg);
    }

    public void setPrtImg(byte[] prtImg) {
        this.prtImg = prtImg;
    }

    @Override
    public String toString() {
        return "ph.lannovel.parts.entity.PartImage[ imgId=" + imgId + " ]";
    }

    public Serializable getPrtImg() {
        return prtImg;
    }

    public void setPrtImg(String imageLocation) throws FileNotFoundException {
        // getResource resolves a name without a leading slash relative to this class's package,
        // and returns null when nothing is found, which makes the getFile call throw
        // NullPointerException.
        this.prtImg = MTPicUtil.convertToByte(this.getClass().getResource(imageLocation).getFile());
    }

    public Short getIsdel() {
        return isdel;
    }

    public void setIsdel(Short isdel) {
        this.isdel = isdel;
    }

}
