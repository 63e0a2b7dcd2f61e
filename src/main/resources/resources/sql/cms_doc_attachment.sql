CREATE TABLE cms_doc_attachment (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	doc_id BIGINT,
	doc_att_type INT,
	doc_att_size VARCHAR(500),
	doc_att_format VARCHAR(500),
	doc_att_spec VARCHAR(500),
	doc_att_height VARCHAR(500),
	doc_att_width VARCHAR(500),
	doc_att_url VARCHAR(500),
	upload_time VARCHAR(500),
	sort_id INT,
	is_valid INT DEFAULT 1,
	send_site_id INT,
	is_download INT
) DEFAULT CHARSET=utf8mb4;
