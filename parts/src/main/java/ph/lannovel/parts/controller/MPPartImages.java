package ph.lannovel.parts.controller;

import java.util.List;

import javax.persistence.EntityManager;

import ph.lannovel.parts.entity.PartImage;
import ph.lannovel.parts.lang.MEntityManagerFactory;

/**
 * Reads part images (PARTS.PRTIMAGES) from the AS/400.
 */
public class MPPartImages {

	public PartImage findPartImage(long id) {
		EntityManager em = MEntityManagerFactory.getEMF().createEntityManager();
		try {
			return em.find(PartImage.class, id);
		} finally {
			em.close();
		}
	}

	/** The images of the part, by the part number in PRT_NAME. */
	public List<PartImage> getPartsImages(String partNumber) {
		EntityManager em = MEntityManagerFactory.getEMF().createEntityManager();
		try {
			return em.createNamedQuery("PartImage.findByPrtName", PartImage.class)
					.setParameter("prtName", partNumber).getResultList();
		} finally {
			em.close();
		}
	}
}
