CREATE TABLE log_fellowship_attachment (
	id BIGINT AUTO_INCREMENT PRIMARY KEY,
	fellowship_id BIGINT,
	fellowship_att_type INT,
	fellowship_att_url VARCHAR(500),
	is_valid INT DEFAULT 1,
	op_date DATETIME DEFAULT CURRENT_TIMESTAMP,
	op_usr VARCHAR(500),
	op_ip VARCHAR(500),
	op_address VARCHAR(500),
	op_site_id INT,
	op_desc VARCHAR(500)
) DEFAULT CHARSET=utf8mb4;
