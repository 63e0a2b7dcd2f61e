CREATE TABLE customer_review_attachment (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	review_id BIGINT,
	review_att_type INT,
	review_att_format VARCHAR(500),
	review_att_size BIGINT,
	review_att_url VARCHAR(500),
	review_att_width INT,
	review_att_height INT,
	dyna_width INT,
	dyna_height INT,
	sort_id INT,
	is_valid INT DEFAULT 1,
	send_site_id INT
) DEFAULT CHARSET=utf8mb4;
